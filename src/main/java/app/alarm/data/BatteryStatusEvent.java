package app.alarm.data;

/**
 * Base of the events the status tab's monitor hands to its callback; each subclass carries one
 * reading or state, and the callback tells them apart by type.
 */
public abstract class BatteryStatusEvent {
}
