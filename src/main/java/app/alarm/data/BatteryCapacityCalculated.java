package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCapacityCalculated extends BatteryCapacityState {

    public final int value;

    public BatteryCapacityCalculated(int value) {
        this.value = value;
    }

}
