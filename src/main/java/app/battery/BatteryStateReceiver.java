/*
 * A `BroadcastReceiver` whose behaviour is chosen by the kind code given at construction; each
 * role reports to its `BatteryMonitor`'s `callback`. Kind 0 reports the battery technology once
 * and unregisters itself. Kind 2 announces that a capacity measurement has started and registers
 * the monitor's `capacityReceiver` with `LocalBroadcastManager` for "measured_capacity". Kind 1
 * then reports the stored result and unregisters. Any other kind re-sends the last temperature
 * reading.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensario.battery.R;

import battery.BatteryState;
import app.alarm.data.BatteryCapacityMeasuring;
import app.alarm.data.BatteryTechnology;
import app.alarm.data.BatteryCapacityRecorded;
import app.alarm.data.BatteryCapacitySkipped;
import kotlin.jvm.functions.Function1;
import app.ui.PrefsHelper;

public final class BatteryStateReceiver extends BroadcastReceiver {
    // 0: battery technology, 1: measured capacity result, 2: measurement started, other: re-send temperature
    public final int kind;
    public final BatteryMonitor monitor;

    public BatteryStateReceiver(BatteryMonitor monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        BatteryMonitor batteryMonitor = this.monitor;
        switch (i) {
            case 0:
                // The receiver unregisters itself through the context before reading the extra, so
                // technology is reported once per registration. This requires it to have been
                // registered through a context.
                context.unregisterReceiver(this);
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                // A missing technology extra falls back to the unknown string resource, so the
                // event never carries null.
                if (technology == null) {
                    technology = context.getString(R.string.unknown);
                }
                BatteryTechnology batteryTechnology = new BatteryTechnology(technology);
                Function1 noteCallback = batteryMonitor.callback;
                if (noteCallback != null) {
                    noteCallback.invoke(batteryTechnology);
                    return;
                }
                return;
            case 1:
                // This role is registered with LocalBroadcastManager, so it has to be unregistered
                // there and not through the context.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
                int measuredCapacity = PrefsHelper.getIntPref("measured_capacity");
                // A stored value of zero counts as no result, so the skipped singleton is sent
                // instead of a recorded value.
                if (measuredCapacity == 0) {
                    BatteryCapacitySkipped batteryCapacitySkipped = BatteryCapacitySkipped.INSTANCE;
                    Function1 skippedCallback = batteryMonitor.callback;
                    if (skippedCallback != null) {
                        skippedCallback.invoke(batteryCapacitySkipped);
                        return;
                    }
                    return;
                }
                BatteryCapacityRecorded batteryCapacityRecorded = new BatteryCapacityRecorded(measuredCapacity);
                Function1 recordedCallback = batteryMonitor.callback;
                if (recordedCallback != null) {
                    recordedCallback.invoke(batteryCapacityRecorded);
                    return;
                }
                return;
            case 2:
                BatteryCapacityMeasuring batteryCapacityMeasuring = BatteryCapacityMeasuring.INSTANCE;
                Function1 measuringCallback = batteryMonitor.callback;
                if (measuringCallback != null) {
                    measuringCallback.invoke(batteryCapacityMeasuring);
                }
                // Registration comes after the measuring event. Kind 1 later removes this same
                // receiver from `LocalBroadcastManager`.
                LocalBroadcastManager.getInstance(context).registerReceiver(batteryMonitor.capacityReceiver, new IntentFilter("measured_capacity"));
                return;
            default:
                BatteryState batteryState = batteryMonitor.lastReading;
                // `lastReading` is nulled for the forced dispatch and put back afterwards, so it
                // ends unchanged. When there is no reading yet, nothing is sent.
                batteryMonitor.lastReading = null;
                if (batteryState != null) {
                    // Forcing re-sends min, max and current using whatever unit preference is
                    // stored at this moment.
                    batteryMonitor.dispatchTemperature(batteryState, true);
                    batteryMonitor.lastReading = batteryState;
                    return;
                }
                return;
        }
    }
}
