package app.alarm.ui;

import com.rensario.battery.R;
import com.shawnlin.numberpicker.NumberPicker;


// Shared by the minute picker (0), the second picker (1) and their scroll events (2).
public final class AlarmValueChangeListener implements NumberPicker.OnValueChangeListener, NumberPicker.OnScrollListener {
    /**
     * Fixed at construction; onViewCreated passes 0 and 1 for the two pickers and 2 for the shared
     * scroll listener.
     */
    public final int index;
    public final ModifyAlarmFragment owner;

    public AlarmValueChangeListener(ModifyAlarmFragment modifyAlarmFragment, int index) {
        this.index = index;
        this.owner = modifyAlarmFragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateDuration();
    }

    @Override
    public final void onScrollStateChange(NumberPicker view, int scrollState) {
        // A fling ends in the idle state (0) with the pickers on their final values.
        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
            updateDuration();
        }
    }

    /**
     * The duration is in seconds: minutes × 60 + seconds, shown as in bindAlarm.
     */
    private void updateDuration() {
        ModifyAlarmFragment modifyAlarmFragment = this.owner;
        int minutes = modifyAlarmFragment.getBinding().minutePicker.getValue();
        int seconds = modifyAlarmFragment.getBinding().secondPicker.getValue();
        modifyAlarmFragment.alarm.duration = minutes * 60 + seconds;
        String durationText = String.format("%d %s %d %s",
                minutes, modifyAlarmFragment.getString(R.string.minutes), seconds, modifyAlarmFragment.getString(R.string.seconds));
        modifyAlarmFragment.getBinding().durationText.setText(durationText);
    }
}
