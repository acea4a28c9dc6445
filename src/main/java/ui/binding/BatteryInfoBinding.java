/*
 * Collects the views of the status tab as final public fields, each set once by the constructor
 * and read straight off the object. The constructor does no lookup or check. The caller must find
 * all twenty-three child views first and pass them with the root in the declared order. getRoot
 * returns the LinearLayout root as the View of the tab.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.rensario.waveview.WaveView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the status tab: a LinearLayout root with the battery wave, the current chart,
 * two indicators and the text views of every battery figure.
 */
public final class BatteryInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final WaveView batteryWaveView;
    public final LineChart chargeChart;
    /**
     * ivChargingIndicator is an AppCompatImageView and ivDurationIndicator a plain ImageView; both
     * accept every ImageView call.
     */
    public final AppCompatImageView ivChargingIndicator;
    public final ImageView ivDurationIndicator;
    /**
     * Each capacity figure has its own unit view, so a number and its unit are separate TextViews
     * that can be set and styled apart.
     */
    public final TextView tvBatteryCapacity;
    public final TextView tvBatteryCapacityUnit;
    public final TextView tvBatteryCurrent;
    /**
     * Current and temperature each come with Minus and Plus texts beside the main figure; all
     * three are separate TextViews with nothing here linking them.
     */
    public final TextView tvBatteryCurrentMinus;
    public final TextView tvBatteryCurrentPlus;
    public final TextView tvBatteryHealth;
    public final TextView tvBatteryLevel;
    public final TextView tvBatteryTemperature;
    public final TextView tvBatteryTemperatureMinus;
    public final TextView tvBatteryTemperaturePlus;
    public final TextView tvBatteryType;
    public final TextView tvBatteryVoltage;
    public final TextView tvBatteryWatts;
    public final TextView tvCurrentBatteryCapacity;
    public final TextView tvCurrentBatteryCapacityUnit;
    public final TextView tvDuration;
    public final TextView tvDurationIndicator;
    public final TextView tvMeasuredBatteryCapacity;
    public final TextView tvMeasuredBatteryCapacityUnit;

    /**
     * Nineteen parameters are TextViews, so the compiler catches no swap among them: passing
     * tvBatteryCurrentMinus where tvBatteryCurrentPlus is expected fills the wrong field without
     * error. Keep the argument order in line with this list when adding or removing a view.
     */
    public BatteryInfoBinding(LinearLayout root, WaveView batteryWaveView, LineChart chargeChart, AppCompatImageView ivChargingIndicator, ImageView ivDurationIndicator, TextView tvBatteryCapacity, TextView tvBatteryCapacityUnit, TextView tvBatteryCurrent, TextView tvBatteryCurrentMinus, TextView tvBatteryCurrentPlus, TextView tvBatteryHealth, TextView tvBatteryLevel, TextView tvBatteryTemperature, TextView tvBatteryTemperatureMinus, TextView tvBatteryTemperaturePlus, TextView tvBatteryType, TextView tvBatteryVoltage, TextView tvBatteryWatts, TextView tvCurrentBatteryCapacity, TextView tvCurrentBatteryCapacityUnit, TextView tvDuration, TextView tvDurationIndicator, TextView tvMeasuredBatteryCapacity, TextView tvMeasuredBatteryCapacityUnit) {
        this.root = root;
        this.batteryWaveView = batteryWaveView;
        this.chargeChart = chargeChart;
        this.ivChargingIndicator = ivChargingIndicator;
        this.ivDurationIndicator = ivDurationIndicator;
        this.tvBatteryCapacity = tvBatteryCapacity;
        this.tvBatteryCapacityUnit = tvBatteryCapacityUnit;
        this.tvBatteryCurrent = tvBatteryCurrent;
        this.tvBatteryCurrentMinus = tvBatteryCurrentMinus;
        this.tvBatteryCurrentPlus = tvBatteryCurrentPlus;
        this.tvBatteryHealth = tvBatteryHealth;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBatteryTemperature = tvBatteryTemperature;
        this.tvBatteryTemperatureMinus = tvBatteryTemperatureMinus;
        this.tvBatteryTemperaturePlus = tvBatteryTemperaturePlus;
        this.tvBatteryType = tvBatteryType;
        this.tvBatteryVoltage = tvBatteryVoltage;
        this.tvBatteryWatts = tvBatteryWatts;
        this.tvCurrentBatteryCapacity = tvCurrentBatteryCapacity;
        this.tvCurrentBatteryCapacityUnit = tvCurrentBatteryCapacityUnit;
        this.tvDuration = tvDuration;
        this.tvDurationIndicator = tvDurationIndicator;
        this.tvMeasuredBatteryCapacity = tvMeasuredBatteryCapacity;
        this.tvMeasuredBatteryCapacityUnit = tvMeasuredBatteryCapacityUnit;
    }

    /**
     * Returns the same LinearLayout held in root, typed as View to satisfy ViewBinding.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
