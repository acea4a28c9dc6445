/*
 * A status event with a single int that the callback recognises by its class alone.
 */
package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryHealth extends BatteryStatusEvent {

    public final int value;

    public BatteryHealth(int value) {
        this.value = value;
    }

}
