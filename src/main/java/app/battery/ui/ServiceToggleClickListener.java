/*
 * A click handler for the alarms screen whose branch is chosen by a kind fixed at construction.
 * The fragment-and-kind constructor leaves appNotificationsEnabled true, and only kind 2 reads it.
 * The boolean constructor always builds kind 2, so the warning's link can target either the alarm
 * channel page or the whole app page. The service branch keeps the switch, the stored
 * "service_status" flag and the running service in step. AlarmChangeReceiver kind 0 reads that
 * same flag back into the switch.
 */
package app.battery.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.rensario.battery.services.AlarmTileService;
import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

import kotlin.jvm.internal.Intrinsics;


import app.ui.PrefsHelper;

/**
 * Kind 0 opens the alarm editor. Kind 2 opens the notification settings the warning asks for.
 * Any other kind flips the service switch, stores it and starts or
 * stops the service.
 */
public final class ServiceToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final AlarmsFragment fragment;
    /**
     * Read only by kind 2. True opens the "Alarm Channel" settings page, and false opens the
     * app-wide notification settings.
     */
    public final boolean appNotificationsEnabled;

    public ServiceToggleClickListener(AlarmsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        // Only kind 2 reads this value, so it has no effect for any kind set by this constructor
        // other than 2.
        this.appNotificationsEnabled = true;
    }

    public ServiceToggleClickListener(boolean appNotificationsEnabled, AlarmsFragment fragment) {
        this.kind = 2;
        this.fragment = fragment;
        this.appNotificationsEnabled = appNotificationsEnabled;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AlarmsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Throws at once if the listener was built with a null fragment, before anything
                // is opened.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ModifyAlarmActivity.Companion.start(fragment.requireContext());
                return;
            }
            case 2: {
                // With app notifications on, only the alarm channel is blocked.
                String packageName = fragment.requireContext().getPackageName();
                Intent intent = appNotificationsEnabled
                    ? new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_CHANNEL_ID, "Alarm Channel")
                    : new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // Both settings screens need EXTRA_APP_PACKAGE to know which app to show, so it is
                // added after either intent is chosen.
                fragment.startActivity(intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().serviceSwitch.toggle();
                // The switch is toggled first, so the stored flag records the new state, not the
                // old one.
                PrefsHelper.putBooleanPref("service_status", fragment.getBinding().serviceSwitch.isChecked());
                // Start or stop the alarm service to match the switch, then refresh the tile
                if (fragment.getBinding().serviceSwitch.isChecked()) {
                    BatteryAlarmService.Companion.changeState(fragment.requireContext(), BatteryAlarmService.ACTION_START);
                } else {
                    BatteryAlarmService.Companion.changeState(fragment.requireContext(), "stop_service");
                }
                AlarmTileService.Companion.start(fragment.requireContext());
                return;
            }
        }
    }
}
