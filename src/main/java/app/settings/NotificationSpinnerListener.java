/*
 * Reacts to a selection in one of the two notification spinners of AdditionalSettingsFragment.
 * Action 0 handles the icon choice and any other action handles the style choice. A new position
 * is stored in the fragment's field, saved as an int preference and shown in the matching text
 * view using the label from items at that position. It is then reported to BatteryAlarmService
 * through changeState with an event string.
 */
package app.settings;

import android.view.View;
import android.widget.AdapterView;

import com.rensario.battery.services.BatteryAlarmService;

import app.ui.PrefsHelper;

public final class NotificationSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final AdditionalSettingsFragment fragment;
    public final String[] items;

    public NotificationSpinnerListener(AdditionalSettingsFragment fragment, String[] items, int action) {
        this.action = action;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (action) {
            case 0 -> {
                // Notification icon changed
                if (position != fragment.selectedIcon) {
                    fragment.selectedIcon = position;
                    PrefsHelper.putIntPref(position, "notification_icon");
                    fragment.getBinding().tvNotificationIcon.setText(items[position]);
                    BatteryAlarmService.Companion.changeState(fragment.requireContext(), "icon_type_changed");
                }
            }

            default -> {
                if (position != fragment.selectedStyle) {
                    fragment.selectedStyle = position;
                    PrefsHelper.putIntPref(position, "notification_style");
                    fragment.getBinding().tvNotificationStyle.setText(items[position]);
                    BatteryAlarmService.Companion.changeState(fragment.requireContext(), "style_type_changed");
                }
            }

        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

}
