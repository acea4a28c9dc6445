/*
 * A status event with a single int, immutable once built and told apart only by its class.
 */
package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCapacityDesign extends BatteryStatusEvent {

    public final int value;

    public BatteryCapacityDesign(int value) {
        this.value = value;
    }

}
