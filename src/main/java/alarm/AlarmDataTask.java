/*
 * Runs one alarm write as a Runnable: inside a database transaction it hands the holder to the
 * owner's delete or update adapter, then tells the UI and the battery alarm service that alarms
 * changed. The notifications are sent only after the transaction ends normally; if handle throws,
 * the exception leaves run() and neither notification goes out.
 */
package alarm;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.alarm.data.AlarmDataHolder;

import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

import kotlin.jvm.internal.Intrinsics;


/**
 * type 0 deletes the holder and any other type updates its row; both then broadcast
 * ACTION_ALARM_CHANGE and send alarm_changed to the battery alarm service.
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
                Intrinsics.checkNotNullParameter(dataHolder, "$alarmDataHolder");
                // Throws if a suspending transaction is active, since this blocking transaction
                // must not run inside one.
                owner.database.assertNotSuspendingTransaction();
                owner.database.beginTransaction();

                // setTransactionSuccessful is reached only when handle returns, so endTransaction
                // in finally commits in that case and rolls back when handle throws.
                try {
                    owner.deleteAdapter.handle(dataHolder);
                    owner.database.setTransactionSuccessful();
                } finally {
                    owner.database.endTransaction();
                }

                // Local broadcast for in-app receivers first, then the service state change; both
                // run after endTransaction, so listeners see the committed row.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ModifyAlarmActivity.ACTION_ALARM_CHANGE));
                BatteryAlarmService.changeState(context, "alarm_changed");
                return;
            // Any type other than 0, including negative values, takes the update path through
            // updateAdapter.
            default:
                Intrinsics.checkNotNullParameter(dataHolder, "$alarmDataHolder");
                owner.database.assertNotSuspendingTransaction();
                owner.database.beginTransaction();

                try {
                    owner.updateAdapter.handle(dataHolder);
                    owner.database.setTransactionSuccessful();
                } finally {
                    owner.database.endTransaction();
                }

                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ModifyAlarmActivity.ACTION_ALARM_CHANGE));
                BatteryAlarmService.changeState(context, "alarm_changed");
        }
    }
}
