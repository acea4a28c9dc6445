package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout: a LinearLayout root with a content container and a
 * BottomNavigationView.
 */
public final class BottomNavBinding implements ViewBinding {

    public final LinearLayout root;
    public final FrameLayout container;
    public final BottomNavigationView bottomNavigation;

    public BottomNavBinding(LinearLayout root, FrameLayout container, BottomNavigationView navigation) {
        this.root = root;
        this.container = container;
        this.bottomNavigation = navigation;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
