/*
 * A status event with a single int, immutable once built and recognised only by its class.
 */
package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCurrent extends BatteryStatusEvent {

    public final int value;

    public BatteryCurrent(int value) {
        this.value = value;
    }

}
