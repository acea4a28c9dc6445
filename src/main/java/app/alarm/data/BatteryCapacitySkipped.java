/*
 * Field-free battery status event, exposed as one shared INSTANCE.
 */
package app.alarm.data;

import androidx.annotation.NonNull;

public final class BatteryCapacitySkipped extends BatteryStatusEvent {

    public static final BatteryCapacitySkipped INSTANCE = new BatteryCapacitySkipped();

    @Override
    @NonNull
    public String toString() {
        return "BatteryCapacitySkipped";
    }

    @Override
    public int hashCode() {
        // Fixed value, so equal objects share one hash code; equals accepts any instance of this
        // class, not just INSTANCE.
        return -1541882477;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryCapacitySkipped)) return false;
        return true;
    }

}
