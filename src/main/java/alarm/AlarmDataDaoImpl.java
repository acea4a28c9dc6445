/*
 * Reads and writes the alarmData table through Room. insert runs the insert adapter inside its own
 * transaction. getAll, hasDuplicate and getEnabled each build a query, and the shared private
 * query method runs it and maps every row to an AlarmDataHolder. The adapters are built once in
 * the constructor around the same database and this DAO. Every method blocks the calling thread
 * until the database answers, and none may run inside a suspending transaction.
 */
package alarm;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.VibrationDataHolder;
import app.alarm.types.AlarmCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarmData DAO: the statement adapters and the queries over the table.
 */
public final class AlarmDataDaoImpl {
    public final RoomDatabase database;
    public final AlarmDataInsertAdapter insertAdapter;
    public final AlarmDataDeleteAdapter deleteAdapter;
    public final AlarmDataDeleteAdapter updateAdapter;

    public AlarmDataDaoImpl(RoomDatabase database) {
        this.database = database;
        // The trailing number picks which statement each adapter class prepares; ToneDao builds
        // the same classes with other numbers.
        this.insertAdapter = new AlarmDataInsertAdapter(this, database, 0);
        this.deleteAdapter = new AlarmDataDeleteAdapter(this, database, 0);
        this.updateAdapter = new AlarmDataDeleteAdapter(this, database, 1);
    }

    public static String alarmTypeToString(AlarmDataDaoImpl dao, AlarmCategory alarmType) {
        return alarmType.name();
    }

    public final void insert(AlarmDataHolder alarm) {
        // Room throws here if called inside a suspending transaction. Without
        // setTransactionSuccessful, endTransaction in the finally block rolls back, so an insert
        // that throws stores nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(alarm);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final List<AlarmDataHolder> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM `alarmData`", 0));
    }

    /**
     * True when at least one row shares both the percentage and the charging flag. For example, a
     * stored alarm at 80 with whenCharging true makes hasDuplicate(80, true) true and
     * hasDuplicate(80, false) false.
     */
    public final boolean hasDuplicate(int percentage, boolean whenCharging) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `alarmData` WHERE `percentage` = ? AND `whenCharging` = ?", 2);
        query.bindLong(1, percentage);
        // SQLite keeps booleans as integers, so true binds as 1 and false as 0, matching how query
        // reads them back with != 0.
        query.bindLong(2, whenCharging ? 1 : 0);
        return !query(query).isEmpty();
    }

    public final List<AlarmDataHolder> getEnabled() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `alarmData` WHERE `isEnabled` = ?", 1);
        // Binds 1, the stored form of true, so only enabled alarms come back.
        query.bindLong(1, 1);
        return query(query);
    }

    /**
     * Takes ownership of the query: the cursor is closed and the query released back to Room's
     * pool in finally, even when mapping throws, so callers must not touch the query afterwards.
     */
    private List<AlarmDataHolder> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An empty result gives an empty list, never null.
            List<AlarmDataHolder> alarms = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column indexes are looked up by name on every row; getColumnIndexOrThrow throws
                // if a column is missing, and valueOf throws for a stored name that is not an
                // AlarmCategory constant.
                alarms.add(new AlarmDataHolder(
                    cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("percentage")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("duration")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("whenCharging")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("isEnabled")) != 0,
                    AlarmCategory.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("alarmType"))),
                    AlarmConverters.gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("toneDataHolder")), ToneDataHolder.class),
                    AlarmConverters.gson.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("vibrationDataHolder")), VibrationDataHolder.class)));
            }
            return alarms;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
