/*
 * One listener class serves both alarm screen buttons, with the kind number given at construction
 * picking the action. Stop asks BatteryAlarmService to silence the ringing but leaves the screen
 * open, and every kind other than 0 finishes the activity.
 */
package alarmscreen;

import android.view.View;

import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.alarm.AlarmActivity;

/**
 * The alarm screen's buttons. 0, Stop: silences the alarm and hides the button. 1, Close: leaves
 * the screen, whose onDestroy closes the alarm.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AlarmActivity activity;
    public final int kind;

    public ActionClickListener(AlarmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BatteryAlarmService.changeState(this.activity, "stop_alarm_ringing");
                // Hiding Stop after one tap means the request can't be sent again from this
                // screen.
                this.activity.getBinding().mbStop.setVisibility(View.GONE);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
