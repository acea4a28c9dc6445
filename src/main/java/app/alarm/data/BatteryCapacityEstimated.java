/*
 * Battery status event carrying one integer value, stored as given.
 */
package app.alarm.data;

public final class BatteryCapacityEstimated extends BatteryStatusEvent {

    public final int value;

    public BatteryCapacityEstimated(int value) {
        this.value = value;
    }

}
