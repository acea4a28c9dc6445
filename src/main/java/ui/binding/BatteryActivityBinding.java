/*
 * Groups the views of the alarm screen into final fields that are set once and never change. The
 * constructor copies fifteen views in, and getRoot exposes the FrameLayout root as the View that
 * is shown. Nothing here finds or inflates views: the caller must look up each one and pass it in.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.rensario.waveview.WaveView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the alarm screen: a FrameLayout root with the battery wave, the four animated
 * arrows, the battery figures, the stop and close buttons and an ad container.
 */
public final class BatteryActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;
    public final WaveView batteryWaveView;
    /**
     * The four arrow images share one type, as do the five figure texts, so the constructor can't
     * tell them apart. An argument passed in the wrong slot compiles and lands in the wrong field.
     */
    public final ImageView ivAnimationBottom;
    public final ImageView ivAnimationLeft;
    public final ImageView ivAnimationRight;
    public final ImageView ivAnimationTop;
    /**
     * AppCompatImageView is a subclass of ImageView, so this view also fits anywhere an ImageView
     * is expected.
     */
    public final AppCompatImageView ivChargingIndicator;
    public final MaterialButton mbClose;
    public final MaterialButton mbStop;
    public final TextView tvBatteryLevel;
    public final TextView tvChargingDifference;
    public final TextView tvSpeed;
    public final TextView tvTemperature;
    public final TextView tvTimeTaken;

    public BatteryActivityBinding(FrameLayout root, FrameLayout adContainer, WaveView batteryWaveView, ImageView ivAnimationBottom, ImageView ivAnimationLeft, ImageView ivAnimationRight, ImageView ivAnimationTop, AppCompatImageView ivChargingIndicator, MaterialButton mbClose, MaterialButton mbStop, TextView tvBatteryLevel, TextView tvChargingDifference, TextView tvSpeed, TextView tvTemperature, TextView tvTimeTaken) {
        this.root = root;
        this.adContainer = adContainer;
        this.batteryWaveView = batteryWaveView;
        this.ivAnimationBottom = ivAnimationBottom;
        this.ivAnimationLeft = ivAnimationLeft;
        this.ivAnimationRight = ivAnimationRight;
        this.ivAnimationTop = ivAnimationTop;
        this.ivChargingIndicator = ivChargingIndicator;
        this.mbClose = mbClose;
        this.mbStop = mbStop;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvChargingDifference = tvChargingDifference;
        this.tvSpeed = tvSpeed;
        this.tvTemperature = tvTemperature;
        this.tvTimeTaken = tvTimeTaken;
    }

    /**
     * Returns root itself, the same object as the public field.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
