/*
 * Caches the nine views of one alarm row, taken from either the list or the grid binding, so
 * AlarmListAdapter's bind code and AlarmSwitchListener read one set of fields whatever layout was
 * inflated. The adapter creates one holder per new row and binds it again to other alarms as rows
 * are recycled, overwriting text, visibility and switch observers each time. A binding of any
 * other type leaves every field null.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.github.zagum.switchicon.SwitchIconView;
import com.google.android.material.card.MaterialCardView;
import com.rm.rmswitch.RMSwitch;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.AlarmGridBinding;
import ui.binding.AlarmListBinding;

/**
 * Holds one alarm row's views, so the adapter binds list and grid layouts through the same fields.
 */
public final class AlarmViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bind sets this icon's enabled state from the alarm's whenCharging flag, rather than hiding
     * it as it does the tone and vibrate icons.
     */
    public SwitchIconView chargingIcon;
    public TextView durationText;
    /**
     * Each bind clears this switch's observers and adds a new AlarmSwitchListener, which also
     * takes this switch's context when saving the toggled state.
     */
    public RMSwitch enabledSwitch;
    public TextView percentageText;
    /**
     * Typed as View though it holds a MaterialCardView, because the adapter only uses it to attach
     * the row's click listener.
     */
    public View rootCard;
    public TextView alarmTypeText;
    public ImageView toneIcon;
    /**
     * Besides showing the tone name or the silent string, this view's context supplies the
     * zero_seconds string that bind puts in durationText.
     */
    public TextView toneNameText;
    public ImageView vibrateIcon;

    /**
     * Accepts an AlarmListBinding or an AlarmGridBinding. Both expose the same view names, so the
     * two branches copy the same fields in the same order.
     */
    public AlarmViewHolder(ViewBinding binding) {
        // The binding's root becomes itemView, the view RecyclerView recycles and whose context
        // AlarmSwitchListener uses to reach the database.
        super(binding.getRoot());
        if (binding instanceof AlarmListBinding) {
            AlarmListBinding alarmListBinding = (AlarmListBinding) binding;
            MaterialCardView mcvRoot = alarmListBinding.mcvRoot;
            // Each view is checked for null before it is stored. A binding built with a missing
            // view fails here, not later at bind time.
            Intrinsics.checkNotNullExpressionValue(mcvRoot, "mcvRoot");
            this.rootCard = mcvRoot;
            ImageView ivIsTone = alarmListBinding.ivIsTone;
            Intrinsics.checkNotNullExpressionValue(ivIsTone, "ivIsTone");
            this.toneIcon = ivIsTone;
            SwitchIconView ivIsCharging = alarmListBinding.ivIsCharging;
            Intrinsics.checkNotNullExpressionValue(ivIsCharging, "ivIsCharging");
            this.chargingIcon = ivIsCharging;
            ImageView ivIsVibrate = alarmListBinding.ivIsVibrate;
            Intrinsics.checkNotNullExpressionValue(ivIsVibrate, "ivIsVibrate");
            this.vibrateIcon = ivIsVibrate;
            TextView tvPercentage = alarmListBinding.tvPercentage;
            Intrinsics.checkNotNullExpressionValue(tvPercentage, "tvPercentage");
            this.percentageText = tvPercentage;
            TextView tvAlarmType = alarmListBinding.tvAlarmType;
            Intrinsics.checkNotNullExpressionValue(tvAlarmType, "tvAlarmType");
            this.alarmTypeText = tvAlarmType;
            TextView tvToneName = alarmListBinding.tvToneName;
            Intrinsics.checkNotNullExpressionValue(tvToneName, "tvToneName");
            this.toneNameText = tvToneName;
            TextView ivTvDurationTime = alarmListBinding.ivTvDurationTime;
            Intrinsics.checkNotNullExpressionValue(ivTvDurationTime, "ivTvDurationTime");
            this.durationText = ivTvDurationTime;
            RMSwitch enabledSwitch = alarmListBinding.enabledSwitch;
            Intrinsics.checkNotNullExpressionValue(enabledSwitch, "enabledSwitch");
            this.enabledSwitch = enabledSwitch;
        } else if (binding instanceof AlarmGridBinding) {
            AlarmGridBinding alarmGridBinding = (AlarmGridBinding) binding;
            MaterialCardView mcvRoot = alarmGridBinding.mcvRoot;
            Intrinsics.checkNotNullExpressionValue(mcvRoot, "mcvRoot");
            this.rootCard = mcvRoot;
            ImageView ivIsTone = alarmGridBinding.ivIsTone;
            Intrinsics.checkNotNullExpressionValue(ivIsTone, "ivIsTone");
            this.toneIcon = ivIsTone;
            SwitchIconView ivIsCharging = alarmGridBinding.ivIsCharging;
            Intrinsics.checkNotNullExpressionValue(ivIsCharging, "ivIsCharging");
            this.chargingIcon = ivIsCharging;
            ImageView ivIsVibrate = alarmGridBinding.ivIsVibrate;
            Intrinsics.checkNotNullExpressionValue(ivIsVibrate, "ivIsVibrate");
            this.vibrateIcon = ivIsVibrate;
            TextView tvPercentage = alarmGridBinding.tvPercentage;
            Intrinsics.checkNotNullExpressionValue(tvPercentage, "tvPercentage");
            this.percentageText = tvPercentage;
            TextView tvAlarmType = alarmGridBinding.tvAlarmType;
            Intrinsics.checkNotNullExpressionValue(tvAlarmType, "tvAlarmType");
            this.alarmTypeText = tvAlarmType;
            TextView tvToneName = alarmGridBinding.tvToneName;
            Intrinsics.checkNotNullExpressionValue(tvToneName, "tvToneName");
            this.toneNameText = tvToneName;
            TextView ivTvDurationTime = alarmGridBinding.ivTvDurationTime;
            Intrinsics.checkNotNullExpressionValue(ivTvDurationTime, "ivTvDurationTime");
            this.durationText = ivTvDurationTime;
            // The grid and list branches must stay in step: a field set in one branch but not the
            // other would be null for rows of the other layout and throw on bind.
            RMSwitch enabledSwitch = alarmGridBinding.enabledSwitch;
            Intrinsics.checkNotNullExpressionValue(enabledSwitch, "enabledSwitch");
            this.enabledSwitch = enabledSwitch;
        }
    }
}
