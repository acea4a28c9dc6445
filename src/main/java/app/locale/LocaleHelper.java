/*
 * Saves the chosen language code to the app's shared preferences, then switches the locale.
 * PrefsHelper.prefs must be set first, or the call throws before anything is saved or applied.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.Language;
import app.ui.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleKt;

/**
 * Keeps the app's language: the choice is stored under "language" and applied at once.
 */
public abstract class LocaleHelper {

    public static void applyLanguage(Context context, Language language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        // Read straight from PrefsHelper's field, which is null until PrefsHelper sets it.
        SharedPreferences sharedPreferences = PrefsHelper.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // commit writes synchronously, so the code is stored before the locale change recreates
        // the activities.
        sharedPreferences.edit().putString("language", language.code).commit();
        LocaleKt.applyLocale(language);
    }
}
