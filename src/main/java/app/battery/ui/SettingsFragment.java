/*
 * A settings screen fragment. onViewCreated wires each row to a SettingsClickListener by kind and
 * sets up the temperature unit spinner. The unit is stored as an index from 0 to 2 into {°C, °F,
 * K}, and the fragment keeps the current index in temperatureUnit. SpinnerSelectionListener
 * compares each selection with that field, then saves and broadcasts only real changes.
 */
package app.battery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rensario.battery.R;

import ui.binding.SettingsBinding;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.PrefsHelper;
import app.widget.SpinnerAdapter;

import app.binding.ViewBindingFactory;

public final class SettingsFragment extends Fragment {
    public static final KProperty[] delegatedProperties;
    /**
     * The index of the selected unit in the labels array. onViewCreated sets it from preferences
     * and SpinnerSelectionListener updates it, so selecting the same unit again is ignored.
     */
    public int temperatureUnit;
    /**
     * Binding delegate. getBinding reads it through delegatedProperties[0].
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(5));

    static {
        // The property reference the delegate's getValue needs. Building it once in a static field
        // spares getBinding from creating one on every call.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(SettingsFragment.class, "binding", "getBinding()Lui/binding/SettingsBinding;", 0);
        delegatedProperties = new KProperty[]{Reflection.property1(propertyReference)};
    }

    public SettingsFragment() {
        // Passing the layout to the Fragment constructor lets the base class inflate
        // fragment_settings without an onCreateView override.
        super(R.layout.fragment_settings);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().rateButton.setOnClickListener(new SettingsClickListener(this, 1));
        getBinding().shareButton.setOnClickListener(new SettingsClickListener(this, 2));
        getBinding().additionalSettingsButton.setOnClickListener(new SettingsClickListener(this, 3));
        getBinding().feedbackButton.setOnClickListener(new SettingsClickListener(this, 4));
        getBinding().themeButton.setOnClickListener(new SettingsClickListener(this, 5));
        getBinding().aboutButton.setOnClickListener(new SettingsClickListener(this, 6));
        getBinding().languageButton.setOnClickListener(new SettingsClickListener(this, 7));
        getBinding().premiumButton.setOnClickListener(new SettingsClickListener(this, 8));
        String[] strArr = {"°C", "°F", "K"};
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(requireContext(), strArr);
        spinnerAdapter.spinner = getBinding().temperatureSpinner;
        getBinding().temperatureSpinner.setAdapter(spinnerAdapter);
        // Fall back to the first unit when the stored index is out of range
        int intPref = PrefsHelper.getIntPref("temperature_unit");
        // For example, a stored 3 or -1 becomes 0, which is °C.
        if (intPref < 0 || intPref >= 3) {
            intPref = 0;
        }
        this.temperatureUnit = intPref;
        getBinding().temperatureSpinner.setSelection(this.temperatureUnit);
        // The row's label is set directly here. After this, only the selection listener updates
        // it.
        getBinding().temperatureValue.setText(strArr[this.temperatureUnit]);
        // The listener is attached after temperatureUnit and the selection are set. The spinner's
        // first selection callback therefore finds an equal position, and it neither rewrites the
        // preference nor broadcasts.
        getBinding().temperatureSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, strArr, 0));
        getBinding().temperatureRow.setOnClickListener(new SettingsClickListener(this, 0));
        TextView textView = getBinding().tvVersion;
        // Yields "v3.8.1". The version text is a fixed literal here.
        String format = String.format("v%s", "3.8.1");
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
    }

    public final SettingsBinding getBinding() {
        return (SettingsBinding) this.binding.getValue(this, delegatedProperties[0]);
    }
}
