/*
 * Pairs a LinearLayout root with its MaterialToolbar from one inflated layout. The constructor
 * stores both, and getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final LinearLayout root;
    public final MaterialToolbar toolbar;

    public ToolbarBinding(LinearLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

}
