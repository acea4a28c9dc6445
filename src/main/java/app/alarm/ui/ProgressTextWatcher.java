/*
 * Takes a typed percentage, clamps it to 0 to 100, and pushes the result into the seek bar, the
 * field itself, the battery hint and the alarm holder. It detaches both listeners while it writes
 * and reattaches them in its last two steps.
 */
package app.alarm.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Ref;

public final class ProgressTextWatcher implements TextWatcher {
    public final ModifyAlarmFragment owner;
    public final Ref.ObjectRef textHolder;
    public final ProgressSeekListener seekListener;

    public ProgressTextWatcher(ModifyAlarmFragment modifyAlarmFragment, Ref.ObjectRef holder, ProgressSeekListener progressSeekListener) {
        this.owner = modifyAlarmFragment;
        this.textHolder = holder;
        this.seekListener = progressSeekListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = 0;
        ModifyAlarmFragment modifyAlarmFragment = this.owner;
        // Without this, setProgress below would call ProgressSeekListener, which rewrites the
        // field a second time.
        modifyAlarmFragment.getBinding().percentageSeekBar.setOnSeekBarChangeListener(null);
        // The holder's element is this watcher; removing it stops the setText below from calling
        // afterTextChanged again.
        modifyAlarmFragment.getBinding().percentageInput.removeTextChangedListener((TextWatcher) this.textHolder.element);
        boolean isEmpty = false;
        if (editable != null && editable.length() == 0) {
            isEmpty = true;
        }
        // An emptied field counts as 0, so clearing it moves the bar to the start.
        if (isEmpty) {
            i = 0;
        } else {
            // Clamp the typed value to 0..100
            int parseInt = Integer.parseInt(String.valueOf(editable));
            // For example 150 becomes 100, 42 stays 42, and -5 leaves the starting 0.
            i = parseInt > 100 ? 100 : parseInt >= 0 ? parseInt : i;
        }
        modifyAlarmFragment.getBinding().percentageSeekBar.setProgress(i);
        // Writes the normalized value back, so 007 shows as 7.
        modifyAlarmFragment.getBinding().percentageInput.setText(String.valueOf(i));
        // Puts the cursor after the last digit so further typing appends.
        modifyAlarmFragment.getBinding().percentageInput.setSelection(modifyAlarmFragment.getBinding().percentageInput.getText().length());
        modifyAlarmFragment.updateBatteryHint(i);
        modifyAlarmFragment.alarm.percentage = i;
        modifyAlarmFragment.getBinding().percentageSeekBar.setOnSeekBarChangeListener(this.seekListener);
        modifyAlarmFragment.getBinding().percentageInput.addTextChangedListener((TextWatcher) this.textHolder.element);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
