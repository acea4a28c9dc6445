/*
 * Holds the process-wide Room database and exposes its two DAOs. Room supplies the concrete
 * subclass behind the abstract getters.
 */
package database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import alarm.AlarmDataDaoImpl;
import alarm.ToneDao;

/**
 * The app's Room database (tables alarmData and toneData); one instance per process.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * volatile, so a thread that takes the unlocked path still sees a fully built instance.
     */
    private static volatile AppDatabase instance;

    /**
     * Uses double-checked locking. The first test keeps later calls lock-free, and the second
     * stops two racing threads from building two databases.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is used so the singleton never holds on to the
                    // activity or service that asked first.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "battery_alarm.db").build();
                }
            }
        }
        return instance;
    }

    public abstract AlarmDataDaoImpl alarmDataDao();

    public abstract ToneDao toneDao();
}
