/*
 * Holds the views of one inflated layout rooted at a CoordinatorLayout: an ad container, a bottom
 * navigation row, back and create buttons, a main frame and a main row. The constructor stores its
 * seven arguments in field order. getRoot returns the CoordinatorLayout, so callers attach that
 * root and reach the children through the public fields.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final FrameLayout adContainer;
    public final LinearLayout bottomNavigationLL;
    public final MaterialButton btnBack;
    public final MaterialButton btnCreate;
    public final FrameLayout mainFrame;
    public final LinearLayout mainLL;

    public CoordinatorBinding(CoordinatorLayout root, FrameLayout adContainer, LinearLayout bottomNavigationLL, MaterialButton btnBack, MaterialButton btnCreate, FrameLayout mainFrame, LinearLayout mainLL) {
        this.root = root;
        this.adContainer = adContainer;
        this.bottomNavigationLL = bottomNavigationLL;
        this.btnBack = btnBack;
        this.btnCreate = btnCreate;
        this.mainFrame = mainFrame;
        this.mainLL = mainLL;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
