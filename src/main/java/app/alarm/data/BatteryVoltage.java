/*
 * A status event with a single int, immutable once built and recognised by its class.
 */
package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryVoltage extends BatteryStatusEvent {

    public final int value;

    public BatteryVoltage(int value) {
        this.value = value;
    }

}
