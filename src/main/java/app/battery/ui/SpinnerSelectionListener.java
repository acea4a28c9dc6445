/*
 * An item-selection handler shared by two settings screens, with the branch chosen by kind. Kind 0
 * casts its fragment to SettingsFragment and handles the temperature unit spinner. Any other kind
 * casts it to ThemeFragment and handles the dark mode spinner. The labels array passed in must be
 * the one the spinner shows, because position indexes it directly. A fragment of the wrong type
 * for its kind throws ClassCastException on the first selection.
 */
package app.battery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensario.battery.services.BatteryAlarmService;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import app.ui.DarkMode;
import app.ui.PrefsHelper;

import app.settings.ThemeFragment;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Fragment settings;
    public final String[] labels;

    public SpinnerSelectionListener(Fragment settings, String[] labels, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.labels = labels;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        String[] labels = this.labels;
        Fragment settings = this.settings;
        switch (kind) {
            case 0: {
                // Store a changed temperature unit and notify listeners and the service
                SettingsFragment fragment = (SettingsFragment) settings;
                // Skipping an unchanged position stops the spinner's first callback after setup
                // from saving and broadcasting again. For example, a stored 1 (°F) with position 1
                // does nothing.
                if (position != fragment.temperatureUnit) {
                    fragment.temperatureUnit = position;
                    PrefsHelper.putIntPref(position, "temperature_unit");
                    fragment.getBinding().temperatureValue.setText(labels[position]);
                    // The local broadcast reaches receivers inside this process only. The service
                    // is told separately through changeState.
                    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(new Intent("broadcast_temperature_unit_changed"));
                    BatteryAlarmService.Companion.changeState(fragment.requireContext(), "temp_unit_changed");
                    return;
                }
                return;
            }
            default: {
                ThemeFragment fragment2 = (ThemeFragment) settings;
                // position indexes both DarkMode.entries and labels, so the two must keep the same
                // order and length.
                DarkMode byIndex = DarkMode.entries.get(position);
                Intrinsics.checkNotNullParameter(byIndex, "<set-?>");
                // Only the fragment's field and its label change here. Unlike the temperature
                // branch, nothing is written to preferences.
                fragment2.darkMode = byIndex;
                fragment2.getBinding().tvDarkMode.setText(labels[position]);
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
