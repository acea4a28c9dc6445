/*
 * Creates and holds the views of the battery optimisation dialog. inflate builds the layout, looks
 * up its one required child and wraps both in a new binding. The constructor instead takes views
 * that were found elsewhere.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.rensario.battery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the battery optimisation dialog: a LinearLayout root and its confirm button.
 */
public final class DialogIgnoreBatteryOptimizationBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton mbConfirm;

    public DialogIgnoreBatteryOptimizationBinding(LinearLayout root, MaterialButton mbConfirm) {
        this.root = root;
        this.mbConfirm = mbConfirm;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates dialog_ignore_battery_optimization without a parent. A layout without mbConfirm
     * throws, naming that id.
     */
    public static DialogIgnoreBatteryOptimizationBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back detached,
        // and its layout_ attributes that need a parent are not applied.
        View rootView = inflater.inflate(R.layout.dialog_ignore_battery_optimization, null, false);
        int id = R.id.mbConfirm;
        MaterialButton mbConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (mbConfirm != null) {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogIgnoreBatteryOptimizationBinding((LinearLayout) rootView, mbConfirm);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
