package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCapacityStored extends BatteryCapacityState {

    public final int value;

    public BatteryCapacityStored(int value) {
        this.value = value;
    }

}
