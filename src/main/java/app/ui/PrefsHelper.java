/*
 * Static helpers over one shared SharedPreferences held in prefs, which must be assigned before
 * any call; each accessor throws UninitializedPropertyAccessException while it is null. Simple
 * values go straight to the store. View modes are saved and read as JSON through a single Gson
 * instance.
 */
package app.ui;

import android.content.SharedPreferences;

import app.model.ViewMode;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrefsHelper {
    public static SharedPreferences prefs;
    public static final Gson gson = new Gson();

    /**
     * Returns 0 both for a stored 0 and for an absent key, so the two cannot be told apart.
     */
    public static final int getIntPref(String key) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Takes the value before the key, unlike putBooleanPref, and writes with apply(), which
     * updates memory at once and saves to disk in the background.
     */
    public static final void putIntPref(int value, String key) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static final boolean getBooleanPref(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Writes with commit(), which saves synchronously on the calling thread.
     */
    public static final void putBooleanPref(String key, boolean value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Read it back with getJsonPref("home_view_type", defaultValue, ViewMode.class).
     */
    public static final void saveHomeViewType(ViewMode viewType) {
        String json = gson.toJson(viewType);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        sharedPreferences.edit().putString("home_view_type", json).apply();
    }

    /**
     * Reads the JSON that saveHomeViewType-style writers store under key, or defaultValue when the
     * key is absent.
     */
    public static final <T> T getJsonPref(String key, T defaultValue, Class<T> type) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String json = sharedPreferences.getString(key, null);
        return json == null ? defaultValue : gson.fromJson(json, type);
    }
}
