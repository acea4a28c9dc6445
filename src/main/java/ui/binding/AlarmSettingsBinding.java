/*
 * Typed holder for every control of the alarm editor, built once so the screen reaches its views
 * through fields rather than lookups. All fields are public, final and set only by the
 * constructor. getRoot exposes the scroll view that wraps the whole form.
 */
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
    /**
     * The scrolling container of the form, which keeps every card reachable when the form is
     * taller than the screen.
     */
    public final NestedScrollView root;
    public final MaterialButton deleteButton;
    /**
     * The percentage appears here as text and again in percentageSeekBar.
     */
    public final EditText percentageInput;
    public final SwitchIconView chargeModeIcon;
    public final MaterialCardView toneSettingsButton;
    public final MaterialCardView alarmTypeButton;
    public final MaterialCardView durationButton;
    public final MaterialCardView chargeModeButton;
    public final MaterialCardView vibrationButton;
    /**
     * The duration is split over two pickers, one for minutes and one for seconds.
     */
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final SeekBar percentageSeekBar;
    public final RMSwitch toneSwitch;
    public final RMSwitch vibrationSwitch;
    public final TextView toneText;
    public final TextView alarmTypeText;
    public final TextView batteryHintText;
    public final TextView durationText;
    public final TextView vibrationTypeText;
    public final TextView chargeModeText;

    /**
     * Twenty arguments, many of the same type: six TextViews, five MaterialCardViews, two
     * NumberPickers and two RMSwitches. The compiler catches no swap within a type, so a caller
     * must pass the views in exactly this order or controls end up on the wrong fields.
     */
    public AlarmSettingsBinding(NestedScrollView root, MaterialButton deleteButton, EditText percentageInput, SwitchIconView chargeModeIcon, MaterialCardView toneSettingsButton, MaterialCardView alarmTypeButton, MaterialCardView durationButton, MaterialCardView chargeModeButton, MaterialCardView vibrationButton, NumberPicker minutePicker, NumberPicker secondPicker, SeekBar percentageSeekBar, RMSwitch toneSwitch, RMSwitch vibrationSwitch, TextView toneText, TextView alarmTypeText, TextView batteryHintText, TextView durationText, TextView vibrationTypeText, TextView chargeModeText) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.percentageInput = percentageInput;
        this.chargeModeIcon = chargeModeIcon;
        this.toneSettingsButton = toneSettingsButton;
        this.alarmTypeButton = alarmTypeButton;
        this.durationButton = durationButton;
        this.chargeModeButton = chargeModeButton;
        this.vibrationButton = vibrationButton;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.percentageSeekBar = percentageSeekBar;
        this.toneSwitch = toneSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.toneText = toneText;
        this.alarmTypeText = alarmTypeText;
        this.batteryHintText = batteryHintText;
        this.durationText = durationText;
        this.vibrationTypeText = vibrationTypeText;
        this.chargeModeText = chargeModeText;
    }

    /**
     * The scroll view is the editor's top view, as the ViewBinding interface requires.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
