/*
 * Turns the volume bar into the player's volume: progress is divided by 100, so 70 gives 0.7 and 0
 * gives silence, and the icon lights for any nonzero level. fromUser is ignored, so levels set in
 * code take effect the same way as drags.
 */
package app.alarm.ui;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import com.github.zagum.switchicon.SwitchIconView;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AlarmSoundFragment owner;

    public VolumeSeekListener(AlarmSoundFragment alarmSoundFragment) {
        this.owner = alarmSoundFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AlarmSoundFragment alarmSoundFragment = this.owner;
        SwitchIconView switchIconView = alarmSoundFragment.getBinding().volumeSwitchIcon;
        Intrinsics.checkNotNullExpressionValue(switchIconView, "volumeSwitchIcon");
        boolean enabled = progress != 0;
        switchIconView.setIconEnabled(enabled, true);
        alarmSoundFragment.soundPlayer.setVolume(progress / 100.0f);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
