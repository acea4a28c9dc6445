/*
 * Keeps the LinearLayout root of the vibration screen and three child views in final fields that
 * the constructor sets once. getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rm.rmswitch.RMSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the vibration screen: a LinearLayout root with an icon, the vibration list and
 * the repeat switch.
 */
public final class VibrationsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivIsCharging;
    public final RecyclerView rvVibrations;
    /**
     * repeatSwitch comes from a switch library rather than the platform, so its state and listener
     * calls are that library's.
     */
    public final RMSwitch repeatSwitch;

    public VibrationsBinding(LinearLayout root, ImageView ivIsCharging, RecyclerView rvVibrations, RMSwitch repeatSwitch) {
        this.root = root;
        this.ivIsCharging = ivIsCharging;
        this.rvVibrations = rvVibrations;
        this.repeatSwitch = repeatSwitch;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
