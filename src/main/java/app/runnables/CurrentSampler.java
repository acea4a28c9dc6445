/*
 * Samples the battery current once a second by posting itself again on the monitor's handler after
 * every run. Each run scales the reading to milliamps and passes it to the monitor's callback.
 * Once the monitor holds a battery reading, the run also passes the power worked out from that
 * reading's voltage. The run reposts itself whether or not a callback is set, so only removing it
 * from the handler ends the loop.
 */
package app.runnables;

import android.os.BatteryManager;

import app.alarm.data.BatteryCurrent;
import app.alarm.data.BatteryPower;
import app.battery.BatteryMonitor;

import battery.BatteryState;

import kotlin.jvm.functions.Function1;

/**
 * The status tab's current sampler: once a second it reads the battery current and hands it, and
 * the power it gives with the last voltage, to the monitor's callback, then posts itself again on
 * the monitor's handler.
 */
public final class CurrentSampler implements Runnable {
    public final BatteryMonitor monitor;
    public final BatteryManager batteryManager;

    public CurrentSampler(BatteryMonitor monitor, BatteryManager batteryManager) {
        this.monitor = monitor;
        this.batteryManager = batteryManager;
    }

    @Override
    public final void run() {
        BatteryMonitor batteryMonitor = this.monitor;
        // BATTERY_PROPERTY_CURRENT_NOW is in microamperes, positive while charging; readings above
        // 8000 in magnitude are taken as microamps, smaller ones as milliamps already, as in the
        // service's notification. A device that can't report it answers Integer.MIN_VALUE, shown
        // as 0.
        int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // For example, -1250000 µA has a magnitude above 8000 and becomes -1250 mA, while a
        // reading of 450 stays 450. Integer division truncates toward zero.
        int current = currentNow == Integer.MIN_VALUE ? 0 : Math.abs(currentNow) > 8000 ? currentNow / 1000 : currentNow;
        Function1 callback = batteryMonitor.callback;
        if (callback != null) {
            callback.invoke(new BatteryCurrent(current));
            BatteryState lastReading = batteryMonitor.lastReading;
            // Power in mW from millivolts and milliamperes; it needs a voltage, so it waits for the
            // first reading.
            if (lastReading != null) {
                // The voltage is widened to long before multiplying, so millivolts times milliamps
                // cannot overflow int. For example, 4200 mV and -1250 mA give -5250000 / 1000 =
                // -5250, which is reported as 5250 mW.
                callback.invoke(new BatteryPower((int) Math.abs((long) lastReading.voltage * current / 1000)));
            }
        }
        // The delay is in milliseconds, so each run starts about one second after the previous one
        // ended.
        batteryMonitor.handler.postDelayed(this, 1000L);
    }
}
