/*
 * Gives typed access to the views of the about screen through final fields that the constructor
 * fills once. getRoot returns the same NestedScrollView held in root, so either one can be used to
 * place the screen.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the about screen: a NestedScrollView root with the app icon and the
 * information and version texts.
 */
public final class AppInfoBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ImageFilterView iconIV;
    public final TextView tvInformation;
    public final TextView tvVersion;

    /**
     * Each view is stored exactly as passed, with no check.
     */
    public AppInfoBinding(NestedScrollView root, ImageFilterView iconIV, TextView tvInformation, TextView tvVersion) {
        this.root = root;
        this.iconIV = iconIV;
        this.tvInformation = tvInformation;
        this.tvVersion = tvVersion;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
