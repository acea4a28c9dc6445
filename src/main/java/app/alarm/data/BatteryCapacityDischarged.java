package app.alarm.data;

/**
 * Holds the value exactly as passed, with no range check.
 */
public final class BatteryCapacityDischarged extends BatteryCapacityState {

    public final int value;

    public BatteryCapacityDischarged(int value) {
        this.value = value;
    }

}
