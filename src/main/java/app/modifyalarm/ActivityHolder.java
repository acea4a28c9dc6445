package app.modifyalarm;

import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

/**
 * Only holds a reference to the activity.
 */
public final class ActivityHolder {
    public final ModifyAlarmActivity activity;

    public ActivityHolder(ModifyAlarmActivity modifyAlarmActivity) {
        this.activity = modifyAlarmActivity;
    }
}
