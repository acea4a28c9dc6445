/*
 * Battery status event with no fields, shared through the static INSTANCE.
 */
package app.alarm.data;

import androidx.annotation.NonNull;

public final class BatteryCapacityMeasuring extends BatteryStatusEvent {

    public static final BatteryCapacityMeasuring INSTANCE = new BatteryCapacityMeasuring();

    @Override
    @NonNull
    public String toString() {
        return "BatteryCapacityMeasuring";
    }

    @Override
    public int hashCode() {
        // Constant hash code, kept consistent with equals, which treats every instance of this
        // class as equal rather than only INSTANCE.
        return 1983327294;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryCapacityMeasuring)) return false;
        return true;
    }

}
