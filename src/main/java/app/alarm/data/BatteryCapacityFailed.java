package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCapacityFailed extends BatteryCapacityState {

    public final int value;

    public BatteryCapacityFailed(int value) {
        this.value = value;
    }

}
