/*
 * Battery status event carrying a single integer value, kept as passed.
 */
package app.alarm.data;

public final class BatteryCapacityRecorded extends BatteryStatusEvent {

    public final int value;

    public BatteryCapacityRecorded(int value) {
        this.value = value;
    }

}
