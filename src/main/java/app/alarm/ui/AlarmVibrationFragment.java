/*
 * Shows one alarm's vibration settings: a list of every VibrationPattern with the alarm's current
 * pattern selected, and a switch for repeating. The view binding comes from a delegate that is
 * looked up with a reflected property descriptor, so getBinding can only be used once the
 * fragment's view exists, as in onViewCreated. The adapter and the switch take their start values
 * from the alarm passed to the constructor.
 */
package app.alarm.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.alarm.adapter.VibrationAdapter;
import app.alarm.data.AlarmDataHolder;
import app.alarm.types.VibrationPattern;
import app.binding.ViewBindingFactory;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.rensario.battery.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.binding.VibrationsBinding;

/**
 * The vibration screen of one alarm: its pattern and whether it repeats. It only shows the choice;
 * the editor's save button reads it back.
 */
public final class AlarmVibrationFragment extends Fragment {

    /**
     * Filled once in the static block with a single descriptor, the one for binding, which
     * getBinding always reads at index 0.
     */
    public static final KProperty[] delegatedProperties;
    public final AlarmDataHolder alarm;
    public VibrationAdapter adapter;
    /**
     * Built when the fragment is constructed, but the binding itself is created from the
     * fragment's view through the factory, so it is read only through getBinding.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(10));

    static {
        KProperty[] delegatedProperties2 = new KProperty[1];
        delegatedProperties2[0] = Reflection.property1(new PropertyReference1Impl(AlarmVibrationFragment.class, "binding", "getBinding()Lcom/rensario/battery/databinding/FragmentAlarmVibrationBinding;", 0));
        delegatedProperties = delegatedProperties2;
    }

    /**
     * Only the reference is kept, so the screen starts from whatever values the caller's alarm
     * holds when the view is created.
     */
    public AlarmVibrationFragment(AlarmDataHolder alarmDataHolder) {
        super(R.layout.fragment_alarm_vibration);
        alarm = alarmDataHolder;
    }

    /**
     * For the fragment manager when it recreates the screen; it shows a fresh alarm.
     */
    public AlarmVibrationFragment() {
        this(new AlarmDataHolder());
    }

    public final VibrationsBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (VibrationsBinding) this.binding.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter's selected index is the pattern's ordinal, which equals its list position
        // only because the list is values() in declaration order: the third constant is at
        // position 2.
        Intrinsics.checkNotNullParameter(view, "view");
        // The alarm's current pattern starts selected.
        adapter = new VibrationAdapter(Arrays.asList(VibrationPattern.values()), alarm.vibrationDataHolder.vibrationPattern.ordinal());
        getBinding().rvVibrations.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvVibrations.setAdapter(adapter);
        // Only the switch's start state is set here; no listener is attached in this method.
        getBinding().repeatSwitch.setChecked(alarm.vibrationDataHolder.repeatVibration);
    }
}
