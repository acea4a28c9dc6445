package app.alarm.ui;

import app.picker.PickerScrollListener;
import app.picker.PickerValueListener;

// Shared by the minute picker (0), the second picker (1) and their scroll events (2).
public final class AlarmValueChangeListener implements PickerValueListener, PickerScrollListener {
    /**
     * Fixed at construction; onViewCreated passes 0 and 1 for the two pickers and 2 for the shared
     * scroll listener.
     */
    public final int index;
    public final ModifyAlarmFragment owner;

    public AlarmValueChangeListener(ModifyAlarmFragment modifyAlarmFragment, int i) {
        this.index = i;
        this.owner = modifyAlarmFragment;
    }
}
