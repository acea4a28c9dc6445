package app.alarm.ui;

import android.text.TextWatcher;
import android.widget.SeekBar;

import kotlin.jvm.internal.Ref;

/**
 * Copies the seek bar position into the percentage field and refreshes the battery hint.
 * The alarm keeps the position too.
 */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ModifyAlarmFragment owner;
    public final Ref.ObjectRef textHolder;

    public ProgressSeekListener(ModifyAlarmFragment modifyAlarmFragment, Ref.ObjectRef holder) {
        this.owner = modifyAlarmFragment;
        this.textHolder = holder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ModifyAlarmFragment modifyAlarmFragment = this.owner;
        // Without this, setText would re-enter ProgressTextWatcher, which would set the progress
        // again.
        modifyAlarmFragment.getBinding().percentageInput.removeTextChangedListener((TextWatcher) this.textHolder.element);
        String text = String.valueOf(progress);
        modifyAlarmFragment.getBinding().percentageInput.setText(text);
        modifyAlarmFragment.getBinding().percentageInput.setSelection(text.length());
        modifyAlarmFragment.updateBatteryHint(progress);
        // Kept in the holder too, so a return from the tone or vibration screen shows it again.
        modifyAlarmFragment.alarm.percentage = progress;
        // Reattach after the text and cursor are set.
        modifyAlarmFragment.getBinding().percentageInput.addTextChangedListener((TextWatcher) this.textHolder.element);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
