/*
 * Holds one battery reading as plain fields, each set once in the constructor. For example,
 * temperature 315 is 31.5 °C and voltage 4200 is 4.2 V.
 */
package battery;

/**
 * One ACTION_BATTERY_CHANGED reading, in BatteryManager's units; a missing extra is -1. plugged 0
 * means on battery, temperature is in tenths of a degree Celsius, voltage in millivolts.
 */
public final class BatteryState {
    public final int status;
    public final int plugged;
    public final int health;
    public final int level;
    public final int temperature;
    public final int voltage;

    public BatteryState(int status, int plugged, int health, int level, int temperature, int voltage) {
        this.status = status;
        this.plugged = plugged;
        this.health = health;
        this.level = level;
        this.temperature = temperature;
        this.voltage = voltage;
    }
}
