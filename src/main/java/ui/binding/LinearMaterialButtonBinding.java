/*
 * Pairs a LinearLayout root with one MaterialButton from an inflated layout. The constructor
 * stores both as given, and getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearMaterialButtonBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final LinearLayout root;
    public final MaterialButton button;

    public LinearMaterialButtonBinding(LinearLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }
}
