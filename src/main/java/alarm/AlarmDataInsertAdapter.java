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
 * kind 0 writes alarmData rows and any other kind writes toneData rows; n() and t() must agree on
 * that switch.
 */
public final class AlarmDataInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;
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
                // nullif(?, 0) binds an id of 0 as NULL, so an unsaved holder can receive a
                // generated key; OR ABORT makes a duplicate id fail.
                return "INSERT OR ABORT INTO `alarmData` (`id`,`percentage`,`duration`,`whenCharging`,`isEnabled`,`alarmType`,`toneDataHolder`,`vibrationDataHolder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                // OR REPLACE overwrites a tone row with the same id instead of failing.
                return "INSERT OR REPLACE INTO `toneData` (`id`,`toneName`,`toneUri`,`duration`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                AlarmDataHolder gson = (AlarmDataHolder) entity2;
                // Bind indexes are 1-based and must follow the column order in the INSERT above.
                stmt.bindLong(1, gson.id);
                stmt.bindLong(2, gson.percentage);
                stmt.bindLong(3, gson.duration);
                // Booleans are stored as 1 or 0.
                stmt.bindLong(4, (long)(gson.whenCharging ? 1 : 0));
                stmt.bindLong(5, (long)(gson.isEnabled ? 1 : 0));
                stmt.bindString(6, AlarmDataDaoImpl.alarmTypeToString((AlarmDataDaoImpl) this.owner, gson.alarmType));
                Gson gson2 = AlarmConverters.gson;
                ToneDataHolder toneDataHolder = gson.toneDataHolder;
                Intrinsics.checkNotNullParameter(toneDataHolder, "value");
                // Tone and vibration holders are stored as JSON text in columns 7 and 8.
                String toJson2 = AlarmConverters.gson.toJson(toneDataHolder);
                Intrinsics.checkNotNullExpressionValue(toJson2, "toJson(...)");
                stmt.bindString(7, toJson2);
                VibrationDataHolder vibrationDataHolder = gson.vibrationDataHolder;

                Intrinsics.checkNotNullParameter(vibrationDataHolder, "value");
                String toJson = AlarmConverters.gson.toJson(vibrationDataHolder);
                Intrinsics.checkNotNullExpressionValue(toJson, "toJson(...)");
                stmt.bindString(8, toJson);
                break;
            default:
                ToneListDataHolder toneListDataHolder = (ToneListDataHolder) entity2;
                stmt.bindLong(1, toneListDataHolder.id);
                stmt.bindString(2, toneListDataHolder.toneName);
                String toneUri;
                // A null toneUri is never converted to text; column 3 goes through k instead of g.
                if (toneListDataHolder.toneUri == null) {
                    toneUri = null;
                } else {
                    Gson gson3 = AlarmConverters.gson;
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
