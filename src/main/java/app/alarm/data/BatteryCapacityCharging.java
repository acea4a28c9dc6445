package app.alarm.data;

/**
 * Carries a single flag, stored as passed and fixed after construction.
 */
public final class BatteryCapacityCharging extends BatteryCapacityState {

    public final boolean value;

    public BatteryCapacityCharging(boolean value) {
        this.value = value;
    }

}
