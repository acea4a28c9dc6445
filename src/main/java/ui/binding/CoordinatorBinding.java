package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout rooted at a CoordinatorLayout; every field is fixed at
 * construction, and getRoot always returns the CoordinatorLayout, not the inner frames or linear
 * layouts.
 */
public final class CoordinatorBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final FrameLayout frame;
    public final LinearLayout linear;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout footer;
    public final LinearLayout body;

    public CoordinatorBinding(CoordinatorLayout root, FrameLayout frame, LinearLayout linear, MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout footer, LinearLayout body) {
        this.root = root;
        this.frame = frame;
        this.linear = linear;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
        this.body = body;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
