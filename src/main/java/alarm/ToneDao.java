/*
 * Reads and writes the toneData table, the tones the user added. insert runs in its own
 * transaction, and getAll and hasTone share one private method that maps rows to
 * ToneListDataHolder. It reuses the adapter classes of AlarmDataDaoImpl, picking its statements
 * with other numbers. Every method blocks the calling thread and must not run inside a suspending
 * transaction.
 */
package alarm;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.alarm.data.ToneListDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The toneData DAO: the tones the user added, with their statement adapters and queries.
 */
public final class ToneDao {
    public final RoomDatabase database;
    public final AlarmDataInsertAdapter insertAdapter;
    public final AlarmDataDeleteAdapter deleteAdapter;

    public ToneDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AlarmDataInsertAdapter(this, database, 1);
        this.deleteAdapter = new AlarmDataDeleteAdapter(this, database, 2);
    }

    public final void insert(ToneListDataHolder tone) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(tone);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final List<ToneListDataHolder> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM `toneData`", 0));
    }

    /**
     * Compares the stored text with toneUri.toString(), so two URIs that reach the same sound but
     * are written differently count as different tones.
     */
    public final boolean hasTone(Uri toneUri) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `toneData` WHERE `toneUri` = ?", 1);
        query.bindString(1, toneUri.toString());
        return !query(query).isEmpty();
    }

    private List<ToneListDataHolder> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<ToneListDataHolder> tones = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A null column value stays null instead of going to Uri.parse.
                String toneUri = cursor.getString(cursor.getColumnIndexOrThrow("toneUri"));
                tones.add(new ToneListDataHolder(
                    cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("toneName")),
                    toneUri == null ? null : Uri.parse(toneUri),
                    cursor.getInt(cursor.getColumnIndexOrThrow("duration"))));
            }
            return tones;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if a row fails to
            // map.
            cursor.close();
            query.release();
        }
    }
}
