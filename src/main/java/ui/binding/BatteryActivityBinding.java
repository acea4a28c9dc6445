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
    public final ImageView ivArrowBottom;
    public final ImageView ivAnimationLeft;
    public final ImageView ivAnimationRight;
    public final ImageView ivArrowTop;
    public final AppCompatImageView ivChargingIndicator;
    public final MaterialButton btnDismiss;
    public final MaterialButton tvStop;
    public final TextView tvBatteryLevel;
    public final TextView tvChargingDifference;
    public final TextView tvSpeed;
    public final TextView tvTemperature;
    public final TextView tvChargingTime;

    public BatteryActivityBinding(FrameLayout root, FrameLayout adContainer, WaveView batteryWaveView, ImageView ivArrowBottom, ImageView ivAnimationLeft, ImageView ivAnimationRight, ImageView ivArrowTop, AppCompatImageView ivChargingIndicator, MaterialButton btnDismiss, MaterialButton tvStop, TextView tvBatteryLevel, TextView tvChargingDifference, TextView tvSpeed, TextView tvTemperature, TextView tvChargingTime) {
        this.root = root;
        this.adContainer = adContainer;
        this.batteryWaveView = batteryWaveView;
        this.ivArrowBottom = ivArrowBottom;
        this.ivAnimationLeft = ivAnimationLeft;
        this.ivAnimationRight = ivAnimationRight;
        this.ivArrowTop = ivArrowTop;
        this.ivChargingIndicator = ivChargingIndicator;
        this.btnDismiss = btnDismiss;
        this.tvStop = tvStop;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvChargingDifference = tvChargingDifference;
        this.tvSpeed = tvSpeed;
        this.tvTemperature = tvTemperature;
        this.tvChargingTime = tvChargingTime;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
