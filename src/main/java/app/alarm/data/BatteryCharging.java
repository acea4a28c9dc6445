/*
 * A status event the callback recognises by class and then reads one true or false from.
 */
package app.alarm.data;

/**
 * Carries a single flag, stored as passed and fixed after construction.
 */
public final class BatteryCharging extends BatteryStatusEvent {

    public final boolean value;

    public BatteryCharging(boolean value) {
        this.value = value;
    }

}
