/*
 * A menu item handler on the alarms screen that switches the home list between grid and list
 * layouts. Each branch marks the item checked and saves the chosen ViewMode through PrefsHelper so
 * it persists. It then has the fragment apply that mode.
 */
package app.battery.ui;

import android.content.SharedPreferences;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.model.ViewMode;

import app.ui.PrefsHelper;

public final class ViewModeMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final AlarmsFragment fragment;

    public ViewModeMenuListener(AlarmsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int kind = this.kind;
        AlarmsFragment fragment = this.fragment;
        // kind 0 switches to the grid layout, any other kind to the list layout
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "it");
                item.setChecked(true);
                PrefsHelper.saveHomeViewType(ViewMode.GRID);
                fragment.applyViewType(ViewMode.GRID);
                // Returning false leaves the click unconsumed, so the menu's normal handling of
                // the item still runs afterwards.
                return false;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "it");
                item.setChecked(true);
                PrefsHelper.saveHomeViewType(ViewMode.LIST);
                fragment.applyViewType(ViewMode.LIST);
                return false;
            }
        }
    }
}
