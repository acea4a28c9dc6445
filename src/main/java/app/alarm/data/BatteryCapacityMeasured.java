package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCapacityMeasured extends BatteryCapacityState {

    public final int value;

    public BatteryCapacityMeasured(int value) {
        this.value = value;
    }

}
