/*
 * Each constant pairs the name shown in the vibration list with a timing array whose first entry
 * is the wait before the first vibration.
 */
package app.alarm.types;

/**
 * The vibration patterns an alarm can use: off/on timings in milliseconds.
 */
public enum VibrationPattern {
    TYPE_DEFAULT("Default", new long[]{0, 500, 500}),
    TYPE_SHORT("Short", new long[]{0, 200, 800}),
    TYPE_LONG("Long", new long[]{0, 1500, 500}),
    /**
     * Read as wait 0, vibrate 150, pause 150, vibrate 150, pause 900 milliseconds.
     */
    TYPE_HEARTBEAT("Heartbeat", new long[]{0, 150, 150, 150, 900});

    public final String displayName;
    public final long[] pattern;

    VibrationPattern(String displayName, long[] pattern) {
        this.displayName = displayName;
        this.pattern = pattern;
    }
}
