/*
 * Edits one battery alarm in place: the charge percentage that triggers it, whether it fires while
 * charging or discharging, its tone and vibration switches, and its duration in minutes and
 * seconds. onViewCreated first calls bindAlarm to copy the holder's values into the views and only
 * then attaches listeners, so those initial writes reach no listener. From then on the listeners
 * write user changes straight back into the alarm holder. The sound and vibration screens replace
 * this one in the same frame, and when Back recreates the view the same sequence runs again.
 */
package app.alarm.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.alarm.data.AlarmDataHolder;
import app.alarm.types.VibrationPattern;
import app.binding.ViewBindingFactory;
import app.util.PickerFormatter;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.rensario.battery.R;


import ui.binding.AlarmSettingsBinding;

public final class ModifyAlarmFragment extends Fragment {
    
    /**
     * Holds a single property reference, used only as the key that getBinding passes to the
     * binding delegate.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The listener classes and the sound and vibration screens change this holder's fields
     * directly.
     */
    public final AlarmDataHolder alarm;
    /**
     * updateBatteryHint rewrites the hint when this changes. bindAlarm sets it back to null, so
     * every bind of the view writes the hint text for the current percentage.
     */
    public Boolean goodForBattery;
    /**
     * Only controls the delete button: true hides it in bindAlarm.
     */
    public final boolean isNewAlarm;
    public final ViewBindingProperty binding;
    
    static {KProperty[] delegatedProperties2 = new KProperty[1];
        KProperty delegatedProperties3 = Reflection.property1(new PropertyReference1Impl(ModifyAlarmFragment.class, "binding", "getBinding()Lcom/rensario/battery/databinding/FragmentModifyAlarmMainBinding;", 0));
        delegatedProperties2[0] = delegatedProperties3;
        delegatedProperties = delegatedProperties2;
    }
    
    {
        // Built in an instance initializer, so both constructors get a delegate before their
        // bodies run.
        binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(8));
    }

    /**
     * Passes the layout id to Fragment, so the framework inflates the view that onViewCreated
     * receives.
     */
    public ModifyAlarmFragment(AlarmDataHolder alarmDataHolder, boolean isNewAlarm) {
        super(R.layout.fragment_modify_alarm_main);
        alarm = alarmDataHolder;
        this.isNewAlarm = isNewAlarm;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        bindAlarm();
        // One formatter instance serves both pickers.
        PickerFormatter formatter = new PickerFormatter(19);
        getBinding().minutePicker.setFormatter(formatter);
        getBinding().secondPicker.setFormatter(formatter);
        // The pickers show the system sans-serif face, in medium weight for the selected value.
        Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        Typeface interTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        getBinding().minutePicker.setTypeface(interTypeface);
        getBinding().minutePicker.setSelectedTypeface(mediumTypeface);
        getBinding().secondPicker.setTypeface(interTypeface);
        getBinding().secondPicker.setSelectedTypeface(mediumTypeface);
        // The indices differ but the listener ignores them; each change rereads both pickers and
        // recomputes the duration.
        getBinding().minutePicker.setOnValueChangedListener(new AlarmValueChangeListener(this, 0));
        getBinding().secondPicker.setOnValueChangedListener(new AlarmValueChangeListener(this, 1));
        // One scroll listener is shared by both pickers and recomputes only when a scroll settles.
        AlarmValueChangeListener scrollListener = new AlarmValueChangeListener(this, 2);
        getBinding().minutePicker.setOnScrollListener(scrollListener);
        getBinding().secondPicker.setOnScrollListener(scrollListener);
        // The seek bar and the text field update each other; the holder lets the watcher detach itself
        Ref.ObjectRef textHolder = new Ref.ObjectRef();
        ProgressSeekListener seekListener = new ProgressSeekListener(this, textHolder);
        textHolder.element = new ProgressTextWatcher(this, textHolder, seekListener);
        getBinding().percentageSeekBar.setOnSeekBarChangeListener(seekListener);
        getBinding().percentageInput.addTextChangedListener((TextWatcher) textHolder.element);
        // One handler serves both switches and tells them apart by the switch's view id, not by
        // the observer's index.
        ToggleSwitchHandler toggleHandler = new ToggleSwitchHandler(this, 0);
        getBinding().vibrationSwitch.addSwitchObserver(new RmSwitchStateListener(toggleHandler, 0));
        getBinding().toneSwitch.addSwitchObserver(new RmSwitchStateListener(toggleHandler, 1));
        // These indices match the branches of AlarmClickListener: charge mode, alarm type, tone
        // screen, vibration screen and delete.
        getBinding().chargeModeButton.setOnClickListener(new AlarmClickListener(this, 0));
        getBinding().alarmTypeButton.setOnClickListener(new AlarmClickListener(this, 1));
        getBinding().toneSettingsButton.setOnClickListener(new AlarmClickListener(this, 2));
        getBinding().vibrationButton.setOnClickListener(new AlarmClickListener(this, 3));
        getBinding().deleteButton.setOnClickListener(new AlarmClickListener(this, 4));
    }

    /**
     * The framework recreates fragments through a no-argument constructor; this one starts with a
     * fresh holder and isNewAlarm false, so the delete button shows.
     */
    public ModifyAlarmFragment() {
        this(new AlarmDataHolder(), false);
    }

    /**
     * Resolves the binding through the delegate on each call, keyed by the stored property
     * reference.
     */
    public final AlarmSettingsBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (AlarmSettingsBinding) this.binding.getValue(this, property);
    }

    /**
     * Call only once the view exists, since every step writes to bound views.
     */
    public final void bindAlarm() {
        getBinding().percentageInput.setText(String.valueOf(alarm.percentage));
        goodForBattery = null;
        updateBatteryHint(alarm.percentage);
        getBinding().percentageSeekBar.setProgress(alarm.percentage);
        updateChargeMode(alarm.whenCharging);
        getBinding().alarmTypeText.setText(alarm.alarmType.title);
        getBinding().toneText.setText(alarm.toneDataHolder.toneName);
        getBinding().toneSwitch.setChecked(alarm.toneDataHolder.isEnabled);
        String vibrationTypeName;
        // Any exception while reading the pattern, such as a null vibration holder or pattern,
        // falls back to the label Default.
        try {
            vibrationTypeName = alarm.vibrationDataHolder.vibrationPattern.displayName;
        } catch (Exception e) {
            vibrationTypeName = "Default";
        }
        getBinding().vibrationTypeText.setText(vibrationTypeName);
        getBinding().vibrationSwitch.setChecked(alarm.vibrationDataHolder.isEnabled);
        // Splits the total seconds; for example 125 becomes 2 minutes and 5 seconds, and the
        // pickers below get the same 2 and 5.
        String durationText = String.format("%d %s %d %s",
                alarm.duration / 60, getString(R.string.minutes), alarm.duration % 60, getString(R.string.seconds));
        Intrinsics.checkNotNullExpressionValue(durationText, "format(...)");
        getBinding().durationText.setText(durationText);
        getBinding().minutePicker.setValue(alarm.duration / 60);
        getBinding().secondPicker.setValue(alarm.duration % 60);
        // Reads the tone and vibration flags that were just restored above.
        updateActionsVisibility();
        // A new alarm has nothing to delete.
        getBinding().deleteButton.setVisibility(isNewAlarm ? View.GONE : View.VISIBLE);
    }

    public final void updateActionsVisibility() {
        // The duration row is hidden only when tone and vibration are both off; either one being
        // on shows it.
        getBinding().durationButton.setVisibility(!alarm.vibrationDataHolder.isEnabled && !alarm.toneDataHolder.isEnabled ? View.GONE : View.VISIBLE);
    }

    public final void updateBatteryHint(int percentage) {
        // Good covers 20 through 85 inclusive: 20 and 85 are good, while 19 and 86 may harm.
        boolean isGood = 20 <= percentage ? percentage < 86 : false;
        // The text and colour change only when the verdict flips or after a reset to null, so
        // dragging from 30 to 31 writes nothing.
        if (goodForBattery == null || goodForBattery.booleanValue() != isGood) {
            goodForBattery = isGood;
            // The colour below follows the same verdict: positive for good, negative otherwise.
            String text = goodForBattery ? getString(R.string.good_for_battery) : getString(R.string.may_harm_battery);
            getBinding().batteryHintText.setText(text);
            int color =
                    goodForBattery ?
                            requireContext().getColor(R.color.positiveColorD) :
                            requireContext().getColor(R.color.negativeColor);
            getBinding().batteryHintText.setTextColor(color);
        }
    }

    /**
     * Called by bindAlarm and after each charge-mode tap; it only draws, and the caller changes
     * the holder.
     */
    public final void updateChargeMode(boolean isCharging) {
        getBinding().chargeModeText.setText(getString(isCharging ? R.string.when_charging : R.string.when_discharging));
        getBinding().chargeModeIcon.setIconEnabled(isCharging, true);
    }
}
