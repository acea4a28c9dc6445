package alarm;

import android.content.Context;
import android.content.Intent;

import app.alarm.data.AlarmDataHolder;

import com.rensario.battery.services.BatteryAlarmService;

import events.EventLogger;

/**
 * type 0 deletes the holder and any other type inserts it; both then broadcast ACTION_ALARM_CHANGE
 * and log alarm_changed.
 */
public final class AlarmDataTask implements Runnable {
    public final AlarmDataDaoImpl owner;
    public final AlarmDataHolder dataHolder;
    public final Context context;
    public final int type;

    public AlarmDataTask(AlarmDataDaoImpl owner, AlarmDataHolder dataHolder, Context context, int type) {
        this.type = type;
        this.owner = owner;
        this.dataHolder = dataHolder;
        this.context = context;
    }

    @Override
    public final void run() {
        int type = this.type;
        AlarmDataDaoImpl owner = this.owner;
        Context context = this.context;
        AlarmDataHolder dataHolder = this.dataHolder;

        switch (type) {
            case 0:
                z8.a_2.p(dataHolder, "$alarmDataHolder");
                ((n1.v_2) owner.database).b();
                n1.v_2 roomDatabase = (n1.v_2) owner.database;
                roomDatabase.a();
                roomDatabase.a();
                q1.a_2 database = roomDatabase.f().u();
                roomDatabase.e.f(database);
                if (database.o()) {
                    database.s();
                } else {
                    database.b();
                }

                // If the adapter throws, the finally call still runs, the exception propagates,
                // and no broadcast or log happens.
                try {
                    ((n1.d_2) owner.deleteAdapter).u(dataHolder);
                    q1.a_2 database2 = ((n1.v_2) owner.database).f().u();
                    database2.q();
                } finally {
                    ((n1.v_2) owner.database).i();
                }

                // The change intent goes out only after the write block returned normally, so
                // listeners see the updated table.
                g1.b_2.a(context).c(new Intent("com.rensario.battery.ACTION_ALARM_CHANGE"));
                int DEFAULT_STATE = BatteryAlarmService.DEFAULT_STATE;
                EventLogger.log(context, "alarm_changed");
                return;
            // Any type other than 0, including negative values, takes the insert path through
            // insertAdapter.
            default:
                z8.a_2.p(dataHolder, "$alarmDataHolder");
                ((n1.v_2) owner.database).b();
                n1.v_2 roomDatabase2 = (n1.v_2) owner.database;
                roomDatabase2.a();
                roomDatabase2.a();
                q1.a_2 database2 = roomDatabase2.f().u();
                roomDatabase2.e.f(database2);
                if (database2.o()) {
                    database2.s();
                } else {
                    database2.b();
                }

                try {
                    ((n1.d_2) owner.insertAdapter).u(dataHolder);
                    q1.a_2 database3 = ((n1.v_2) owner.database).f().u();
                    database3.q();
                } finally {
                    ((n1.v_2) owner.database).i();
                }

                g1.b_2.a(context).c(new Intent("com.rensario.battery.ACTION_ALARM_CHANGE"));
                int DEFAULT_STATE2 = BatteryAlarmService.DEFAULT_STATE;
                EventLogger.log(context, "alarm_changed");
        }
    }
}
