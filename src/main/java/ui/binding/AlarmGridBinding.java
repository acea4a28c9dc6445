/*
 * Gives typed access to the views of one alarm grid cell, so code filling the cell reaches them
 * through fields instead of lookups. Every field is final and set only by the constructor, and
 * getRoot returns the card the cell is built on.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.zagum.switchicon.SwitchIconView;
import com.google.android.material.card.MaterialCardView;
import com.rm.rmswitch.RMSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one alarm cell of the grid: a MaterialCardView root with the enabled switch,
 * the charge-mode, tone and vibration icons and the duration, type, percentage and tone texts.
 */
public final class AlarmGridBinding implements ViewBinding {
    public final MaterialCardView root;
    public final RMSwitch enabledSwitch;
    public final SwitchIconView ivIsCharging;
    public final ImageView ivIsTone;
    public final ImageView ivIsVibrate;
    public final TextView ivTvDurationTime;
    public final MaterialCardView mcvRoot;
    public final TextView tvAlarmType;
    public final TextView tvPercentage;
    public final TextView tvToneName;

    /**
     * Arguments are stored in the order given. The compiler can't tell apart the four TextViews,
     * the two ImageViews or the two cards, so a caller must pass them in exactly this order.
     */
    public AlarmGridBinding(MaterialCardView root, RMSwitch enabledSwitch, SwitchIconView ivIsCharging, ImageView ivIsTone, ImageView ivIsVibrate, TextView ivTvDurationTime, MaterialCardView mcvRoot, TextView tvAlarmType, TextView tvPercentage, TextView tvToneName) {
        this.root = root;
        this.enabledSwitch = enabledSwitch;
        this.ivIsCharging = ivIsCharging;
        this.ivIsTone = ivIsTone;
        this.ivIsVibrate = ivIsVibrate;
        this.ivTvDurationTime = ivTvDurationTime;
        this.mcvRoot = mcvRoot;
        this.tvAlarmType = tvAlarmType;
        this.tvPercentage = tvPercentage;
        this.tvToneName = tvToneName;
    }

    /**
     * Lets generic ViewBinding code reach the cell's top view, for example to attach it to a
     * parent.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
