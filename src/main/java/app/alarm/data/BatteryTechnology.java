/*
 * A status event with one text message, which the callback recognises by its class before reading
 * message.
 */
package app.alarm.data;

import androidx.annotation.NonNull;

public final class BatteryTechnology extends BatteryStatusEvent {

    public final String message;

    /**
     * The message is stored as passed, and this constructor makes no null check.
     */
    public BatteryTechnology(@NonNull String message) {
        this.message = message;
    }

}
