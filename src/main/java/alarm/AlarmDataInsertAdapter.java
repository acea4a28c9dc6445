/*
 * Supplies Room with insert SQL and binding for either alarm rows or tone-list rows, selected by
 * kind. For alarms, each scalar field is bound in column order, the alarm type is turned into text
 * through the owning DAO, and the tone and vibration holders are written as JSON through the
 * shared Gson instance. For tones, the URI is stored as its string form or as SQL NULL.
 */
package alarm;

import android.net.Uri;

import androidx.room.EntityInsertionAdapter;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.ToneListDataHolder;
import app.alarm.data.VibrationDataHolder;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;


/**
 * kind 0 writes alarmData rows and any other kind writes toneData rows; createQuery() and bind()
 * must agree on that switch.
 */
public final class AlarmDataInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;
    /**
     * Read only for kind 0, where it is cast to AlarmDataDaoImpl to convert alarmType.
     */
    public final Object owner;

    public AlarmDataInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // nullif binds an id of 0 as NULL, so a holder with no assigned id gives no
                // explicit key; ABORT fails the insert on a key conflict, while the toneData
                // statement's REPLACE overwrites the existing row instead.
                return "INSERT OR ABORT INTO `alarmData` (`id`,`percentage`,`duration`,`whenCharging`,`isEnabled`,`alarmType`,`toneDataHolder`,`vibrationDataHolder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `toneData` (`id`,`toneName`,`toneUri`,`duration`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                AlarmDataHolder alarm = (AlarmDataHolder) entity;
                // Indices 1 to 8 must match the column list of the kind 0 query; whenCharging and
                // isEnabled are stored as 1 or 0.
                stmt.bindLong(1, alarm.id);
                stmt.bindLong(2, alarm.percentage);
                stmt.bindLong(3, alarm.duration);
                stmt.bindLong(4, alarm.whenCharging ? 1 : 0);
                stmt.bindLong(5, alarm.isEnabled ? 1 : 0);
                stmt.bindString(6, AlarmDataDaoImpl.alarmTypeToString((AlarmDataDaoImpl) this.owner, alarm.alarmType));
                ToneDataHolder toneDataHolder = alarm.toneDataHolder;
                // A null tone or vibration holder throws here instead of being stored.
                Intrinsics.checkNotNullParameter(toneDataHolder, "value");
                String toneJson = AlarmConverters.gson.toJson(toneDataHolder);
                Intrinsics.checkNotNullExpressionValue(toneJson, "toJson(...)");
                stmt.bindString(7, toneJson);
                VibrationDataHolder vibrationDataHolder = alarm.vibrationDataHolder;

                Intrinsics.checkNotNullParameter(vibrationDataHolder, "value");
                String vibrationJson = AlarmConverters.gson.toJson(vibrationDataHolder);
                Intrinsics.checkNotNullExpressionValue(vibrationJson, "toJson(...)");
                stmt.bindString(8, vibrationJson);
                break;
            default:
                ToneListDataHolder toneListDataHolder = (ToneListDataHolder) entity;
                // An id of 0 here also becomes NULL through nullif in the toneData query.
                stmt.bindLong(1, toneListDataHolder.id);
                stmt.bindString(2, toneListDataHolder.toneName);
                String toneUri;
                // A null toneUri is never converted to text; column 3 is bound with bindNull.
                if (toneListDataHolder.toneUri == null) {
                    toneUri = null;
                } else {
                    Uri toneUri2 = (toneListDataHolder.toneUri);

                    toneUri = toneUri2.toString();
                    Intrinsics.checkNotNullExpressionValue(toneUri, "toString(...)");
                }

                if (toneUri == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, toneUri);
                }

                stmt.bindLong(4, toneListDataHolder.duration);
        }
    }
}
