/*
 * Supplies Room with the SQL and parameter binding for three write operations, chosen by the state
 * passed at construction: deleting an alarmData row by id, rewriting every column of an alarmData
 * row, or deleting a toneData row by id. Room's handle() calls createQuery() for the statement and
 * bind() for each entity, so both switches must map each state to the same statement and entity
 * type. Tone and vibration holders are stored as JSON text through the shared Gson instance.
 */
package alarm;

import androidx.room.EntityDeletionOrUpdateAdapter;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.ToneListDataHolder;
import app.alarm.data.VibrationDataHolder;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;


public final class AlarmDataDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int state;
    /**
     * Must be the AlarmDataDaoImpl, since the update path casts it to convert alarmType to text.
     */
    public final Object owner;

    public AlarmDataDeleteAdapter(Object owner, RoomDatabase database, int state) {
        super(database);
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        int state = this.state;
        switch (state) {
            case 0:
                return "DELETE FROM `alarmData` WHERE `id` = ?";
            case 1:
                return "UPDATE OR REPLACE `alarmData` SET `id` = ?,`percentage` = ?,`duration` = ?,`whenCharging` = ?,`isEnabled` = ?,`alarmType` = ?,`toneDataHolder` = ?,`vibrationDataHolder` = ? WHERE `id` = ?";
        }
        return "DELETE FROM `toneData` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        int state = this.state;
        switch (state) {
            case 0:
                bindEntity(stmt, (AlarmDataHolder) entity);
                return;
            case 1:
                bindEntity(stmt, (AlarmDataHolder) entity);
                return;
        }

        stmt.bindLong(1, ((ToneListDataHolder) entity).id);
    }

    public final void bindEntity(SupportSQLiteStatement stmt, AlarmDataHolder alarm) {
        long id = alarm.id;
        int state = this.state;
        switch (state) {
            case 0:
                stmt.bindLong(1, id);
                return;
        }

        // Placeholders follow the UPDATE column order, and index 9 repeats id for the WHERE
        // clause, so an alarm with id 5 runs SET id = 5 ... WHERE id = 5.
        stmt.bindLong(1, id);
        stmt.bindLong(2, alarm.percentage);
        stmt.bindLong(3, alarm.duration);
        stmt.bindLong(4, alarm.whenCharging ? 1 : 0);
        stmt.bindLong(5, alarm.isEnabled ? 1 : 0);
        stmt.bindString(6, AlarmDataDaoImpl.alarmTypeToString((AlarmDataDaoImpl) this.owner, alarm.alarmType));
        ToneDataHolder tone = alarm.toneDataHolder;
        // Throws if the tone holder is null, before anything is serialized.
        Intrinsics.checkNotNullParameter(tone, "value");

        String toneJson = AlarmConverters.gson.toJson(tone);
        Intrinsics.checkNotNullExpressionValue(toneJson, "toJson(...)");
        stmt.bindString(7, toneJson);
        VibrationDataHolder vibration = alarm.vibrationDataHolder;

        Intrinsics.checkNotNullParameter(vibration, "value");
        String vibrationJson = AlarmConverters.gson.toJson(vibration);
        Intrinsics.checkNotNullExpressionValue(vibrationJson, "toJson(...)");
        stmt.bindString(8, vibrationJson);
        stmt.bindLong(9, id);
    }
}
