/*
 * Builds the additional settings screen once its view exists. It fills the icon and style spinners
 * from string arrays, selects the stored choices, sets both switches from preferences and gives
 * each row a click listener. Tapping a row reaches a spinner or a switch through
 * AdditionalSettingsClickListener. NotificationSpinnerListener handles a new pick and compares it
 * with selectedIcon and selectedStyle to skip the selection made here. Every binding read goes
 * through the view binding delegate, keyed by the property reference.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.ViewBindingFactory;
import app.ui.PrefsHelper;
import app.widget.SpinnerAdapter;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.rensario.battery.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.binding.NotificationSettingsBinding;

/**
 * Additional settings: the notification icon and style, alarm on PC, auto-run after boot, the
 * battery capacity measurement and the app's notification settings. Not the home screen's
 * settings tab.
 */
public final class AdditionalSettingsFragment extends Fragment {
    /**
     * The delegate binds the fragment's view with ViewBindingFactory(13) and hands back the
     * binding for getBinding to cast.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(13));

    /**
     * Property reference passed to the delegate's getValue; only index 0 is ever read.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(AdditionalSettingsFragment.class, "binding", "getBinding()Lui/binding/NotificationSettingsBinding;", 0))
    };
    /**
     * The stored notification icon and style. The spinner listener skips a position equal to
     * these, so the selection set below is not stored or sent again.
     */
    public int selectedIcon;
    public int selectedStyle;

    public AdditionalSettingsFragment() {
        // Passing the layout to the Fragment constructor lets the default onCreateView inflate it,
        // so no onCreateView override is needed.
        super(R.layout.fragment_additional_settings);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Label order is the order of the icon and style values the service reads.
        String[] icons = getResources().getStringArray(R.array.notification_icons);
        SpinnerAdapter iconAdapter = new SpinnerAdapter(requireContext(), icons);
        // The adapter needs its spinner to tick the current choice when the dropdown is built.
        iconAdapter.spinner = getBinding().spinnerNotificationIcon;
        getBinding().spinnerNotificationIcon.setAdapter(iconAdapter);
        // An index out of range shows the first entry, as the service falls back to it.
        int icon = PrefsHelper.getIntPref("notification_icon");
        // For example, with three labels a stored 3 or -1 becomes 0, which keeps the array index
        // in range.
        if (icon < 0 || icon >= icons.length) {
            icon = 0;
        }
        // Set before setSelection and before the listener is attached, so the listener treats this
        // position as the stored one.
        selectedIcon = icon;
        getBinding().spinnerNotificationIcon.setSelection(selectedIcon);
        // The row's text shows the stored choice, since the spinner itself is not seen.
        getBinding().tvNotificationIcon.setText(icons[selectedIcon]);
        // The listener is attached only after setSelection. Kinds 0 and 1 are the values passed
        // for the icon and style spinners.
        getBinding().spinnerNotificationIcon.setOnItemSelectedListener(new NotificationSpinnerListener(this, icons, 0));

        // The style spinner follows the same steps as the icon spinner, with the same fallback to
        // 0 for an index out of range.
        String[] styles = getResources().getStringArray(R.array.notification_styles);
        SpinnerAdapter styleAdapter = new SpinnerAdapter(requireContext(), styles);
        styleAdapter.spinner = getBinding().spinnerNotificationStyle;
        getBinding().spinnerNotificationStyle.setAdapter(styleAdapter);
        int style = PrefsHelper.getIntPref("notification_style");
        if (style < 0 || style >= styles.length) {
            style = 0;
        }
        selectedStyle = style;
        getBinding().spinnerNotificationStyle.setSelection(selectedStyle);
        getBinding().tvNotificationStyle.setText(styles[selectedStyle]);
        getBinding().spinnerNotificationStyle.setOnItemSelectedListener(new NotificationSpinnerListener(this, styles, 1));

        // Both switches default to on, as the service and the boot receiver read them.
        getBinding().switchAlarmOnPc.setChecked(PrefsHelper.getBooleanPref("alarm_on_pc", true));
        getBinding().switchAutoRun.setChecked(PrefsHelper.getBooleanPref("auto_run_after_boot", true));

        // The rows pass actions 0 to 5 to the shared listener, which picks its behaviour from that
        // value.
        getBinding().mcvMeasureBatteryCapacity.setOnClickListener(new AdditionalSettingsClickListener(this, 0));
        getBinding().mcvNotificationSettings.setOnClickListener(new AdditionalSettingsClickListener(this, 1));
        getBinding().mcvAlarmOnPC.setOnClickListener(new AdditionalSettingsClickListener(this, 2));
        getBinding().mcvAutoRunAfterBoot.setOnClickListener(new AdditionalSettingsClickListener(this, 3));
        getBinding().mcvNotificationStyle.setOnClickListener(new AdditionalSettingsClickListener(this, 4));
        getBinding().mcvNotificationIcon.setOnClickListener(new AdditionalSettingsClickListener(this, 5));
    }

    public final NotificationSettingsBinding getBinding() {
        return (NotificationSettingsBinding) binding.getValue(this, delegatedProperties[0]);
    }
}
