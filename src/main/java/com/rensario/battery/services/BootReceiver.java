/*
 * Starts BatteryAlarmService after the device boots, but only while the "auto_run_after_boot"
 * preference is on (on by default). Any other broadcast action is ignored.
 */
package com.rensario.battery.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.ui.PrefsHelper;

public final class BootReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Accepts both the standard boot action and the "QUICKBOOT_POWERON" action string.
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED) || Intrinsics.areEqual(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON")) {
            Intent intent2 = new Intent(context, BatteryAlarmService.class);
            if (PrefsHelper.getBooleanPref("auto_run_after_boot", true)) {
                // From API 26 a service started from the background must be started as a
                // foreground service, and the service must then call startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, intent2);
                } else {
                    context.startService(intent2);
                }
            }
        }
    }
}
