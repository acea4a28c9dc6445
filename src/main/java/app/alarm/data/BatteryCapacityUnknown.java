/*
 * Battery status event with no state, used through the shared INSTANCE.
 */
package app.alarm.data;

import androidx.annotation.NonNull;

public final class BatteryCapacityUnknown extends BatteryStatusEvent {

    public static final BatteryCapacityUnknown INSTANCE = new BatteryCapacityUnknown();

    @Override
    @NonNull
    public String toString() {
        return "BatteryCapacityUnknown";
    }

    @Override
    public int hashCode() {
        // Constant hash code keeps hashing consistent with equals, which treats every instance of
        // this class as equal.
        return 320799405;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryCapacityUnknown)) return false;
        return true;
    }

}
