/*
 * Takes one callback for each battery reading.
 */
package app.listener;

import battery.BatteryState;

/**
 * Receives each battery reading that DispatchReceiver kind 1 builds.
 */
public interface BatteryListener {
    void onBatteryChanged(BatteryState state);
}
