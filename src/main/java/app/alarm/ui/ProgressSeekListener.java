package app.alarm.ui;

import android.text.TextWatcher;
import android.widget.SeekBar;

import app.internal.ObjectHolder;
import app.reflect.DelegatedProperty;

/**
 * Copies the seek bar position into the percentage field and refreshes the battery hint.
 */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ModifyAlarmFragment owner;
    public final ObjectHolder textHolder;

    public ProgressSeekListener(ModifyAlarmFragment modifyAlarmFragment, ObjectHolder holder) {
        this.owner = modifyAlarmFragment;
        this.textHolder = holder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        DelegatedProperty[] properties = ModifyAlarmFragment.delegatedProperties;
        ModifyAlarmFragment modifyAlarmFragment = this.owner;
        // Without this, setText would re-enter ProgressTextWatcher, which would set the progress
        // again.
        modifyAlarmFragment.getBinding().percentageInput.removeTextChangedListener((TextWatcher) this.textHolder.value);
        String valueOf = String.valueOf(i);
        modifyAlarmFragment.getBinding().percentageInput.setText(valueOf);
        modifyAlarmFragment.getBinding().percentageInput.setSelection(valueOf.length());
        modifyAlarmFragment.updateBatteryHint(i);
        // Reattach after the text and cursor are set.
        modifyAlarmFragment.getBinding().percentageInput.addTextChangedListener((TextWatcher) this.textHolder.value);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
