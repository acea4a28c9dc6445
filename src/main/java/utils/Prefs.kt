package utils

import app.ui.PrefsHelper

/** Reads this preference key, or [default] when it is not set. */
fun String.readPref(default: Boolean): Boolean = PrefsHelper.getBooleanPref(this, default)

/** Reads this preference key, or [default] when it is not set. */
fun String.readPref(default: String): String = PrefsHelper.prefs.getString(this, default) ?: default

/** Stores [value] under this preference key. */
fun String.writePref(value: Boolean) = PrefsHelper.putBooleanPref(this, value)
