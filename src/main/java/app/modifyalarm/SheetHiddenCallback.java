/*
 * Watches the editor's bottom sheet and finishes the owning activity once the sheet is hidden. All
 * other states and slide progress are ignored.
 */
package app.modifyalarm;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

/**
 * The editor's bottom-sheet callback: once the sheet is hidden, the activity finishes.
 */
public final class SheetHiddenCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ModifyAlarmActivity activity;

    public SheetHiddenCallback(ModifyAlarmActivity modifyAlarmActivity) {
        this.activity = modifyAlarmActivity;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Closing the sheet leaves the editor.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Any route to STATE_HIDDEN, whether dragged away or hidden in code, finishes the
            // activity.
            activity.finish();
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
