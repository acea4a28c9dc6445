/*
 * Runs once per process before any other component. It hands one private preferences file to both
 * helpers and resumes any pending ad-free window.
 */
package com.rensario.battery;

import android.app.Application;
import android.content.SharedPreferences;

import app.ui.BannerAdManager;
import app.ui.PrefsHelper;
import app.ui.ThemeHelper;

/**
 * Gives the preference helpers their file before any screen, service or receiver reads them.
 */
public final class BatteryApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Both helpers get the same SharedPreferences object, so a value written through one is
        // visible through the other.
        SharedPreferences prefs = getSharedPreferences("battery_alarm", MODE_PRIVATE);
        PrefsHelper.prefs = prefs;
        ThemeHelper.sharedPref = prefs;
        // Inside the 48 hours a rewarded ad gives, ads stay off until the window ends.
        BannerAdManager.scheduleAdReenable();
    }
}
