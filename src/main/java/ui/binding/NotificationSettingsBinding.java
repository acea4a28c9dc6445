/*
 * Holds the views of the additional settings screen in final fields that the constructor fills
 * once and never changes. It does no inflation or lookup: the caller finds thirteen child views
 * and passes them along with the LinearLayout root. getRoot returns that root so the screen can be
 * shown as a whole.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.card.MaterialCardView;
import com.rm.rmswitch.RMSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the additional settings screen: a LinearLayout root with an ad container, one
 * card per setting, the notification icon and style spinners and texts, and two switches.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    /**
     * All six cards are MaterialCardView, so the constructor can't detect a swap among them.
     * mcvAlarmOnPC and switchAlarmOnPc differ in the case of their last letter, so use each name
     * exactly as written.
     */
    public final MaterialCardView mcvAlarmOnPC;
    public final MaterialCardView mcvAutoRunAfterBoot;
    public final MaterialCardView mcvMeasureBatteryCapacity;
    public final MaterialCardView mcvNotificationIcon;
    public final MaterialCardView mcvNotificationSettings;
    public final MaterialCardView mcvNotificationStyle;
    /**
     * Each spinner has a TextView of matching name beside it; they are separate views, and nothing
     * here keeps their contents in step.
     */
    public final AppCompatSpinner spinnerNotificationIcon;
    public final AppCompatSpinner spinnerNotificationStyle;
    /**
     * The two switches are RMSwitch views from a switch library, not platform widgets.
     */
    public final RMSwitch switchAlarmOnPc;
    public final RMSwitch switchAutoRun;
    public final TextView tvNotificationIcon;
    public final TextView tvNotificationStyle;

    public NotificationSettingsBinding(LinearLayout root, FrameLayout adContainer, MaterialCardView mcvAlarmOnPC, MaterialCardView mcvAutoRunAfterBoot, MaterialCardView mcvMeasureBatteryCapacity, MaterialCardView mcvNotificationIcon, MaterialCardView mcvNotificationSettings, MaterialCardView mcvNotificationStyle, AppCompatSpinner spinnerNotificationIcon, AppCompatSpinner spinnerNotificationStyle, RMSwitch switchAlarmOnPc, RMSwitch switchAutoRun, TextView tvNotificationIcon, TextView tvNotificationStyle) {
        this.root = root;
        this.adContainer = adContainer;
        this.mcvAlarmOnPC = mcvAlarmOnPC;
        this.mcvAutoRunAfterBoot = mcvAutoRunAfterBoot;
        this.mcvMeasureBatteryCapacity = mcvMeasureBatteryCapacity;
        this.mcvNotificationIcon = mcvNotificationIcon;
        this.mcvNotificationSettings = mcvNotificationSettings;
        this.mcvNotificationStyle = mcvNotificationStyle;
        this.spinnerNotificationIcon = spinnerNotificationIcon;
        this.spinnerNotificationStyle = spinnerNotificationStyle;
        this.switchAlarmOnPc = switchAlarmOnPc;
        this.switchAutoRun = switchAutoRun;
        this.tvNotificationIcon = tvNotificationIcon;
        this.tvNotificationStyle = tvNotificationStyle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
