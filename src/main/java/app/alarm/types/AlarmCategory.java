/*
 * Because the name is stored, renaming a constant makes older rows fail valueOf when read.
 */
package app.alarm.types;

/**
 * The kind of an alarm; stored by name in the alarmType column.
 */
public enum AlarmCategory {
    TYPE_ALARM("Alarm");

    public final String title;

    AlarmCategory(String title) {
        this.title = title;
    }
}
