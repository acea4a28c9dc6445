/*
 * Handles taps on the rows of the additional settings screen, with one instance per row and its
 * action fixed at construction. Every action reaches the fragment's binding or context, so a tap
 * must arrive while the fragment is attached and its view exists. Action 0 starts the capacity
 * measurement and action 1 opens the system notification settings. Actions 2 and 3 toggle a switch
 * and store its new state, while 4 and every other value open one of the hidden spinners.
 */
package app.settings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.PrefsHelper;

import com.rensario.battery.services.MeasureCapacityService;

import kotlin.jvm.internal.Intrinsics;


/**
 * One listener class serves several settings rows. The action value picks the behaviour, and any
 * value outside 0 to 4 opens the notification icon spinner.
 */
public final class AdditionalSettingsClickListener implements View.OnClickListener {
    /**
     * The fragment creates rows with actions 0 to 5, and 5 falls through to the default branch.
     */
    public final int action;
    public final AdditionalSettingsFragment fragment;

    public AdditionalSettingsClickListener(AdditionalSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Taking Measure
                AdditionalSettingsFragment fragment2 = fragment;
                // Fails at once when the fragment reference is null, before any broadcast or
                // service call.
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The remeasure_initiated intent is handed off before startMeasurement is called,
                // so that intent always goes out first.
                LocalBroadcastManager.getInstance(fragment2.requireContext()).sendBroadcast(new Intent("remeasure_initiated"));
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached to a context.
                MeasureCapacityService.Companion.startMeasurement(fragment2.requireContext());
                break;
            }

            case 1: {
                // Open the app's notification settings
                AdditionalSettingsFragment fragment2 = fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // NEW_TASK opens the settings screen in its own task rather than on top of this
                // app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The package is passed under both the older app_package and app_uid extras and
                // the android.provider.extra.APP_PACKAGE extra. This lets the notification
                // settings screen find the app on older and newer Android releases.
                intent.putExtra("app_package", fragment2.requireContext().getPackageName());
                intent.putExtra("app_uid", fragment2.requireContext().getApplicationInfo().uid);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, fragment2.requireContext().getPackageName());
                // The activity is started through the fragment, so the fragment must still be
                // attached to its host.
                fragment2.startActivity(intent);
                break;
            }

            case 2: {
                // Alarm on PC
                AdditionalSettingsFragment fragment2 = fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The switch is toggled first, and its new checked state is what gets saved, so
                // the preference always matches the switch.
                fragment2.getBinding().switchAlarmOnPc.toggle();
                PrefsHelper.putBooleanPref("alarm_on_pc", fragment2.getBinding().switchAlarmOnPc.isChecked());
                break;
            }

            case 3: {
                // Auto Run after Reboot
                AdditionalSettingsFragment fragment2 = fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Uses the same toggle-then-save order as the alarm-on-PC row, here under the
                // auto_run_after_boot key.
                fragment2.getBinding().switchAutoRun.toggle();
                PrefsHelper.putBooleanPref("auto_run_after_boot", fragment2.getBinding().switchAutoRun.isChecked());
                break;
            }

            case 4: {
                AdditionalSettingsFragment fragment2 = fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Tapping the row acts as if the spinner itself were tapped.
                fragment2.getBinding().spinnerNotificationStyle.performClick();
                break;
            }

            default: {
                AdditionalSettingsFragment fragment2 = fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The icon row's action 5 lands here and opens the icon spinner. The spinner's
                // listener then handles the pick.
                fragment2.getBinding().spinnerNotificationIcon.performClick();
                break;
            }
        }
    }
}
