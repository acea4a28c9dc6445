package app.alarm.data;

import android.content.Context;

import androidx.annotation.NonNull;

import app.alarm.types.AlarmCategory;
import app.alarm.types.VibrationPattern;

import database.AppDatabase;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data holder for storing alarm-specific data.
 *
 * @param id                  The identifier of the alarm.
 * @param percentage          The percentage threshold of the alarm.
 * @param duration            The duration of the alarm.
 * @param whenCharging        Whether the alarm should trigger when the device is charging.
 * @param isEnabled           Whether the alarm is enabled or not.
 * @param alarmType           The type or category of the alarm.
 * @param toneDataHolder      The tone data holder containing tone settings.
 * @param vibrationDataHolder The vibration data holder containing vibration settings.
 */
public final class AlarmDataHolder implements Serializable {

    /**
     * The identifier of the alarm.
     */
    public final long id;

    /**
     * The percentage threshold of the alarm.
     */
    public int percentage;

    /**
     * The duration of the alarm.
     */
    public int duration;

    /**
     * Whether the alarm should trigger when the device is charging.
     */
    public boolean whenCharging;

    /**
     * Whether the alarm is enabled or not.
     */
    public boolean isEnabled;

    /**
     * The type or category of the alarm.
     */
    public final AlarmCategory alarmType;

    /**
     * The data holder for tone settings.
     */
    public ToneDataHolder toneDataHolder;

    /**
     * The data holder for vibration settings.
     */
    public VibrationDataHolder vibrationDataHolder;

    /**
     * Constructor to initialize the AlarmDataHolder with default values.
     */
    public AlarmDataHolder() {
        // Defaults: id 0, threshold 85, duration 10, on when charging, enabled. The tone mask 31
        // (0x1F) sets all five default bits, so the false, null and 0.0f arguments are all
        // replaced with enabled, TYPE_DEFAULT, volume 0.7, "App Default" and an empty tone info.
        this(
            0L,
            85,
            10,
            true,
            true,
            AlarmCategory.TYPE_ALARM,
            new ToneDataHolder(
                false,
                null,
                0.0f,
                null,
                31
            ),
            new VibrationDataHolder(
                true,
                VibrationPattern.TYPE_DEFAULT,
                false
            )
        );
    }

    /**
     * Constructor to initialize the AlarmDataHolder with provided values.
     *
     * @param id                  The identifier of the alarm.
     * @param percentage          The percentage threshold of the alarm.
     * @param duration            The duration of the alarm.
     * @param whenCharging        Whether the alarm should trigger when the device is charging.
     * @param isEnabled           Whether the alarm is enabled or not.
     * @param alarmType           The type or category of the alarm.
     * @param toneDataHolder      The tone data holder containing tone settings.
     * @param vibrationDataHolder The vibration data holder containing vibration settings.
     */
    public AlarmDataHolder(long id, int percentage, int duration, boolean whenCharging, boolean isEnabled, @NonNull AlarmCategory alarmType, @NonNull ToneDataHolder toneDataHolder, @NonNull VibrationDataHolder vibrationDataHolder) {
        // All three references are checked before any field is set, because hashCode dereferences
        // them without a null check.
        Intrinsics.checkNotNullParameter(alarmType, "alarmType");
        Intrinsics.checkNotNullParameter(toneDataHolder, "toneDataHolder");
        Intrinsics.checkNotNullParameter(vibrationDataHolder, "vibrationDataHolder");
        this.id = id;
        this.percentage = percentage;
        this.duration = duration;
        this.whenCharging = whenCharging;
        this.isEnabled = isEnabled;
        this.alarmType = alarmType;
        this.toneDataHolder = toneDataHolder;
        this.vibrationDataHolder = vibrationDataHolder;
    }

    /**
     * The id takes part in equality, so two alarms with identical settings but different ids are
     * unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlarmDataHolder)) return false;
        AlarmDataHolder alarmDataHolder = (AlarmDataHolder) other;
        if (id != alarmDataHolder.id) return false;
        if (percentage != alarmDataHolder.percentage) return false;
        if (duration != alarmDataHolder.duration) return false;
        if (whenCharging != alarmDataHolder.whenCharging) return false;
        if (isEnabled != alarmDataHolder.isEnabled) return false;
        if (alarmType != alarmDataHolder.alarmType) return false;

        // The nested holders are compared last, after the primitive and category checks.
        if (!Intrinsics.areEqual(toneDataHolder, alarmDataHolder.toneDataHolder)) return false;
        return Intrinsics.areEqual(vibrationDataHolder, alarmDataHolder.vibrationDataHolder);
    }

    /**
     * Most fields are public and mutable, so changing one after the holder is put in a hash set or
     * used as a map key breaks lookups. Assigning null to toneDataHolder or vibrationDataHolder
     * later makes this throw NullPointerException.
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash; int overflow wraps and never
        // throws.
        int result = Long.hashCode(id);
        result = 31 * result + Integer.hashCode(percentage);
        result = 31 * result + Integer.hashCode(duration);
        result = 31 * result + Boolean.hashCode(whenCharging);
        result = 31 * result + Boolean.hashCode(isEnabled);
        result = 31 * result + alarmType.hashCode();
        result = 31 * result + toneDataHolder.hashCode();
        result = 31 * result + vibrationDataHolder.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "AlarmDataHolder(" +
        "id=" + id + ", " +
        "percentage=" + percentage + ", " +
        "duration=" + duration + ", " +
        "whenCharging=" + whenCharging + ", " +
        "isEnabled=" + isEnabled + ", " +
        "alarmType=" + alarmType + ", " +
        "toneDataHolder=" + toneDataHolder + ", " +
        "vibrationDataHolder=" + vibrationDataHolder +
        ")";
    }

    /**
     * Stores this alarm in the database; the first run calls it on the default alarm.
     */
    public final void insert(Context context) {
        AppDatabase.getInstance(context).alarmDataDao().insert(this);
    }
}
