/*
 * Observes a single alarm row's enable switch. On a toggle it stores the new state on the alarm
 * object, then starts a new thread that runs AlarmDataTask with the alarm DAO from AppDatabase,
 * the same alarm and the switch's context. The adapter creates one of these for each bind, after
 * setting the switch, so only changes made after binding reach it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.rm.rmswitch.RMSwitch;

import alarm.AlarmDataTask;
import alarm.AlarmDataDaoImpl;
import app.alarm.data.AlarmDataHolder;
import kotlin.jvm.internal.Intrinsics;
import database.AppDatabase;

public final class AlarmSwitchListener implements RMSwitch.RMSwitchObserver {
    public final AlarmDataHolder alarm;
    public final AlarmViewHolder holder;

    public AlarmSwitchListener(AlarmDataHolder alarmDataHolder, AlarmViewHolder alarmViewHolder) {
        this.alarm = alarmDataHolder;
        this.holder = alarmViewHolder;
    }

    @Override
    public final void onCheckStateChange(RMSwitch rMSwitch, boolean isChecked) {
        AlarmDataHolder alarmDataHolder = this.alarm;
        Intrinsics.checkNotNullParameter(alarmDataHolder, "$alarm");
        AlarmViewHolder alarmViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(alarmViewHolder, "$holder");
        // The in-memory alarm changes before the database work starts, so a rebind of this row
        // shows the new state even while the write is still pending.
        alarmDataHolder.isEnabled = isChecked;
        Context context = alarmViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The DAO is fetched through the row's context on every toggle, not held by the listener.
        AlarmDataDaoImpl repository = AppDatabase.getInstance(context).alarmDataDao();
        View view = alarmViewHolder.enabledSwitch;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enabledSwitch");
            throw null;
        }
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The task runs on its own thread, so this callback returns to the UI at once. Each toggle
        // starts a separate thread.
        new Thread(new AlarmDataTask(repository, alarmDataHolder, context2, 1)).start();
    }
}
