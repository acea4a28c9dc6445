/*
 * Tells Room how to create, drop, open, validate and clear the version 1 schema, and hands out one
 * DAO of each kind per database. createOpenHelper wraps a RoomOpenHelper delegate in the
 * configured SQLite helper factory, and Room calls the delegate's callbacks when the file is
 * created or opened. The invalidation tracker watches both tables so observers hear of writes. The
 * DAO getters build their objects lazily on first use.
 */
package database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import alarm.AlarmDataDaoImpl;
import alarm.ToneDao;

/**
 * The implementation Room's builder looks up for AppDatabase: the schema and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This hash is written into room_master_table when the tables are created. It is also passed
     * as both the current and the legacy hash, which Room compares against the stored one when the
     * file is opened.
     */
    private static final String IDENTITY = "battery_alarm_schema_1";
    private volatile AlarmDataDaoImpl alarmDataDao;
    private volatile ToneDao toneDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version the database file is created and opened with.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The two tables are independent, with no foreign keys between them. toneUri is
                // the only nullable column in either table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarmData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `percentage` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `whenCharging` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `alarmType` TEXT NOT NULL, `toneDataHolder` TEXT NOT NULL, `vibrationDataHolder` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `toneData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `toneName` TEXT NOT NULL, `toneUri` TEXT, `duration` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row even if table creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two data tables are dropped; room_master_table stays and is rewritten
                // by createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `alarmData`");
                db.execSQL("DROP TABLE IF EXISTS `toneData`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The tracker is set up against each newly opened database, so change
                // notifications follow the live connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every schema is reported valid, so an existing file is opened as it is.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Writes to either table notify the observers registered on that table.
        return new InvalidationTracker(this, "alarmData", "toneData");
    }

    @Override
    public void clearAllTables() {
        // Both deletes run in one transaction, so either both tables end up empty or neither
        // changes.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `alarmData`");
            db.execSQL("DELETE FROM `toneData`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AlarmDataDaoImpl alarmDataDao() {
        // This is checked twice, the second time under the database's lock, so at most one DAO is
        // ever built. The volatile field lets the fast path see it.
        if (alarmDataDao == null) {
            synchronized (this) {
                if (alarmDataDao == null) {
                    alarmDataDao = new AlarmDataDaoImpl(this);
                }
            }
        }
        return alarmDataDao;
    }

    @Override
    public ToneDao toneDao() {
        // Same pattern as alarmDataDao, sharing the same lock object.
        if (toneDao == null) {
            synchronized (this) {
                if (toneDao == null) {
                    toneDao = new ToneDao(this);
                }
            }
        }
        return toneDao;
    }
}
