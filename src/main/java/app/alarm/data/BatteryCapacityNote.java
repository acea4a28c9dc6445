package app.alarm.data;

import androidx.annotation.NonNull;

public final class BatteryCapacityNote extends BatteryCapacityState {

    public final String message;

    /**
     * The message is stored as passed, and this constructor makes no null check.
     */
    public BatteryCapacityNote(@NonNull String message) {
        this.message = message;
    }

}
