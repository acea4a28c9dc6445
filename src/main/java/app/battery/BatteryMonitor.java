/*
 * Turns battery readings into alarm data events and passes each one to the single `callback`
 * function; when `callback` is null the events are built and dropped. `dispatchCapacity` scales
 * the charge level by a measured capacity stored in preferences, or by `designCapacity` when none
 * is stored. `dispatchTemperature` tracks the lowest and highest temperatures and sends min, max
 * and current values, formatted with the preferred unit. Four `BatteryStateReceiver` instances
 * hold this monitor and read its `callback`, `lastReading` and `capacityReceiver`.
 */
package app.battery;

import android.os.Handler;
import android.os.Looper;

import battery.BatteryState;
import app.alarm.data.BatteryTemperatureMax;
import app.alarm.data.BatteryCapacityEstimated;
import app.alarm.data.BatteryTemperatureMin;
import app.alarm.data.BatteryTemperature;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import app.ui.PrefsHelper;

import extensions.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryMonitor {
    public final BatteryStateReceiver capacityReceiver;
    public Function1 callback;
    public final BatteryStateReceiver remeasureReceiver;
    public int chargeThreshold;
    public final int capacityScale = 15;
    /**
     * Capacity used for estimates when no measured capacity is stored; at level 50 the estimate is
     * 500.
     */
    public int designCapacity = 1000;
    public final BatteryStateReceiver temperatureUnitReceiver;
    public int highThreshold;
    public final Handler handler;
    public BatteryState lastReading;
    public Disposable subscription;
    public int lowThreshold;
    /**
     * Starts at the smallest int so the first reading always counts as a new maximum.
     */
    public int maxTemperature = Integer.MIN_VALUE;
    public int maxTemperatureSeen = Integer.MIN_VALUE;
    /**
     * Starts at the largest int so the first reading always counts as a new minimum.
     */
    public int minTemperature = Integer.MAX_VALUE;
    public int minTemperatureSeen = Integer.MAX_VALUE;
    public final BatteryStateReceiver technologyReceiver;

    public BatteryMonitor() {
        Handler handler2 = new Handler(Looper.getMainLooper());
        this.handler = handler2;
        // Kind 3 matches no case in the receiver's switch, so it takes the default branch that
        // re-sends the last temperature. Kinds 0, 1 and 2 report technology, the capacity result
        // and the start of a measurement.
        this.temperatureUnitReceiver = new BatteryStateReceiver(this, 3);
        this.technologyReceiver = new BatteryStateReceiver(this, 0);
        this.capacityReceiver = new BatteryStateReceiver(this, 1);
        this.remeasureReceiver = new BatteryStateReceiver(this, 2);
    }

    public final void dispatchCapacity(BatteryState batteryState) {
        int measuredCapacity = PrefsHelper.getIntPref("measured_capacity");
        // The measured value is used only when the flag is set and the stored number is nonzero. A
        // flag with a zero value still falls back to the estimate.
        if (!PrefsHelper.getBooleanPref("battery_capacity_measured", false) || measuredCapacity == 0) {
            // Integer division truncates. Level 37 with `designCapacity` 1000 gives 370, and with
            // 1234 gives 45658/100 = 456.
            BatteryCapacityEstimated batteryCapacityEstimated = new BatteryCapacityEstimated((batteryState.level * this.designCapacity) / 100);
            Function1 estimatedCallback = this.callback;
            if (estimatedCallback != null) {
                estimatedCallback.invoke(batteryCapacityEstimated);
                return;
            }
            return;
        }
        // For example, a measured 3000 at level 45 gives 135000/100 = 1350.
        BatteryCapacityEstimated batteryCapacityEstimated2 = new BatteryCapacityEstimated((measuredCapacity * batteryState.level) / 100);
        Function1 measuredCallback = this.callback;
        if (measuredCallback != null) {
            measuredCallback.invoke(batteryCapacityEstimated2);
        }
    }

    /**
     * When force is true, the min, max and current events are all sent even if the temperature is
     * unchanged or is not a new extreme.
     */
    public final void dispatchTemperature(BatteryState batteryState, boolean force) {
        if (!force) {
            BatteryState batteryState2 = this.lastReading;
            // Without force, a reading with the same temperature as lastReading sends nothing; this
            // method never updates lastReading itself.
            if (batteryState2 != null && batteryState2.temperature == batteryState.temperature) {
                return;
            }
        }
        int i = batteryState.temperature;
        // The unit is read once, so the min, max and current events of one call share a format.
        int unit = PrefsHelper.getIntPref("temperature_unit");
        // With `force`, `minTemperature` is overwritten even when the reading is higher. Because
        // `maxTemperature` is treated the same way, a forced call resets both extremes to the
        // current value.
        if (force || i < this.minTemperature) {
            this.minTemperature = i;
            BatteryTemperatureMin batteryTemperatureMin = new BatteryTemperatureMin(ExtensionsKt.formatTemperature(i, unit));
            Function1 minCallback = this.callback;
            if (minCallback != null) {
                minCallback.invoke(batteryTemperatureMin);
            }
        }
        if (force || i > this.maxTemperature) {
            this.maxTemperature = i;
            BatteryTemperatureMax batteryTemperatureMax = new BatteryTemperatureMax(ExtensionsKt.formatTemperature(i, unit));
            Function1 maxCallback = this.callback;
            if (maxCallback != null) {
                maxCallback.invoke(batteryTemperatureMax);
            }
        }
        // The current temperature is sent on every call that gets past the early return, whether
        // or not an extreme changed.
        BatteryTemperature batteryTemperature = new BatteryTemperature(ExtensionsKt.formatTemperature(i, unit));
        Function1 currentCallback = this.callback;
        if (currentCallback != null) {
            currentCallback.invoke(batteryTemperature);
        }
    }
}
