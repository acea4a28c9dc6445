/*
 * A status event with a single int, immutable once built and told apart by its class.
 */
package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryPower extends BatteryStatusEvent {

    public final int value;

    public BatteryPower(int value) {
        this.value = value;
    }

}
