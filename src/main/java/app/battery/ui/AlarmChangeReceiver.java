/*
 * A broadcast receiver whose behaviour is fixed by an integer kind given at construction. Kind 0
 * ignores the intent and sets the alarms screen's service switch from the stored "service_status"
 * flag, which defaults to on. Every other kind reloads the alarm list on a new thread, but only
 * when the intent's action equals ModifyAlarmActivity.ACTION_ALARM_CHANGE.
 */
package app.battery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


import app.ui.PrefsHelper;

import app.tasks.AlarmListLoadTask;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

public final class AlarmChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final AlarmsFragment fragment;

    public AlarmChangeReceiver(AlarmsFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        int kind = this.kind;
        AlarmsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Sync the switch with the stored service state
                fragment.getBinding().serviceSwitch.setChecked(PrefsHelper.getBooleanPref("service_status", true));
                return;
            }
            default: {
                if (intent != null) {
                    action = intent.getAction();
                } else {
                    action = null;
                }
                if (action != null) {
                    // The hash switch is only a quick pre-check. equals still confirms the action,
                    // so any other action, a colliding one included, does nothing.
                    switch (action.hashCode()) {
                        case 1439823540:
                            if (action.equals(ModifyAlarmActivity.ACTION_ALARM_CHANGE)) {
                                // The load runs on a fresh thread instead of inside onReceive.
                                new Thread(new AlarmListLoadTask(fragment)).start();
                                return;
                            }
                            return;
                    }
                }
            }
        }
    }
}
