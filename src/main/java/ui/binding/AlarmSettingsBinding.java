package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.zagum.switchicon.SwitchIconView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rm.rmswitch.RMSwitch;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the alarm editor: a NestedScrollView root with the percentage input and seek
 * bar, the charge-mode, type, tone, vibration and duration cards with their switches, pickers and
 * texts, and the delete button.
 */
public final class AlarmSettingsBinding implements ViewBinding {
    public final NestedScrollView root;
    public final MaterialButton btnDelete;
    public final EditText etPercentage;
    public final SwitchIconView ivIsCharging;
    public final MaterialCardView mcvAlarmTone;
    public final MaterialCardView mcvAlarmType;
    public final MaterialCardView mcvDuration;
    public final MaterialCardView mcvIsCharging;
    public final MaterialCardView mcvVibration;
    public final NumberPicker npMinutes;
    public final NumberPicker npSeconds;
    public final SeekBar progressSeekBar;
    public final RMSwitch switchAlarmTone;
    public final RMSwitch switchVibration;
    public final TextView tvAlarmTone;
    public final TextView tvAlarmType;
    public final TextView tvBatteryHealth;
    public final TextView tvDuration;
    public final TextView tvVibration;
    public final TextView tvWhenCharging;

    public AlarmSettingsBinding(NestedScrollView root, MaterialButton btnDelete, EditText etPercentage, SwitchIconView ivIsCharging, MaterialCardView mcvAlarmTone, MaterialCardView mcvAlarmType, MaterialCardView mcvDuration, MaterialCardView mcvIsCharging, MaterialCardView mcvVibration, NumberPicker npMinutes, NumberPicker npSeconds, SeekBar progressSeekBar, RMSwitch switchAlarmTone, RMSwitch switchVibration, TextView tvAlarmTone, TextView tvAlarmType, TextView tvBatteryHealth, TextView tvDuration, TextView tvVibration, TextView tvWhenCharging) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.etPercentage = etPercentage;
        this.ivIsCharging = ivIsCharging;
        this.mcvAlarmTone = mcvAlarmTone;
        this.mcvAlarmType = mcvAlarmType;
        this.mcvDuration = mcvDuration;
        this.mcvIsCharging = mcvIsCharging;
        this.mcvVibration = mcvVibration;
        this.npMinutes = npMinutes;
        this.npSeconds = npSeconds;
        this.progressSeekBar = progressSeekBar;
        this.switchAlarmTone = switchAlarmTone;
        this.switchVibration = switchVibration;
        this.tvAlarmTone = tvAlarmTone;
        this.tvAlarmType = tvAlarmType;
        this.tvBatteryHealth = tvBatteryHealth;
        this.tvDuration = tvDuration;
        this.tvVibration = tvVibration;
        this.tvWhenCharging = tvWhenCharging;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
