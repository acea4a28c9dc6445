package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCapacityCharged extends BatteryCapacityState {

    public final int value;

    public BatteryCapacityCharged(int value) {
        this.value = value;
    }

}
