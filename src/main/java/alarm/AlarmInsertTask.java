/*
 * Runnable that inserts one alarm only when no alarm with the same percentage and charging flag
 * exists, and only after a real insert tells the app's screens and the battery alarm service to
 * reload. run blocks on the database, so the caller picks the thread it runs on.
 */
package alarm;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.alarm.data.AlarmDataHolder;

import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

/**
 * Stores a new alarm, then broadcasts ACTION_ALARM_CHANGE and sends alarm_changed to the battery
 * alarm service, as AlarmDataTask does after a change or a deletion.
 */
public final class AlarmInsertTask implements Runnable {
    public final AlarmDataDaoImpl owner;
    public final AlarmDataHolder dataHolder;
    public final Context context;

    public AlarmInsertTask(AlarmDataDaoImpl owner, AlarmDataHolder dataHolder, Context context) {
        this.owner = owner;
        this.dataHolder = dataHolder;
        this.context = context;
    }

    @Override
    public final void run() {
        // The editor's duplicate check and this insert are apart in time: a second save of the
        // same new alarm (a double tap) can pass the check before the first one is stored, so
        // the check is made again here, in one step with the insert.
        synchronized (AlarmInsertTask.class) {
            // The early return skips both notifications, so a rejected duplicate triggers no
            // reload anywhere.
            if (owner.hasDuplicate(dataHolder.percentage, dataHolder.whenCharging)) {
                return;
            }
            owner.insert(dataHolder);
        }
        // The broadcast and the service call sit outside the lock, so a slow receiver never holds
        // up another insert.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ModifyAlarmActivity.ACTION_ALARM_CHANGE));
        BatteryAlarmService.changeState(context, "alarm_changed");
    }
}
