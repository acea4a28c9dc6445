package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout: a LinearLayout root with an ad container and a
 * BottomNavigationView.
 */
public final class BottomNavBinding implements ViewBinding {

    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final BottomNavigationView bottomNavigation;

    public BottomNavBinding(LinearLayout root, FrameLayout adContainer, BottomNavigationView navigation) {
        this.root = root;
        this.adContainer = adContainer;
        this.bottomNavigation = navigation;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
