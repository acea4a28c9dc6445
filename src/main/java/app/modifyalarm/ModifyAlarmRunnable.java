/*
 * A single Runnable whose kind picks one of three jobs for the alarm editor activity. Kind 0 pads
 * the main frame by the height of the bottom bar. Kind 1 runs on a background thread and saves the
 * activity's alarm. For a new alarm it first checks for a duplicate and, if one exists, posts kind
 * 2 to the UI thread to show a toast. Otherwise it starts an insert or update task and finishes
 * the activity.
 */
package app.modifyalarm;

import alarm.AlarmDataDaoImpl;
import alarm.AlarmDataTask;
import alarm.AlarmInsertTask;

import android.widget.Toast;

import app.alarm.data.AlarmDataHolder;

import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;

import database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ModifyAlarmRunnable implements Runnable {
    /**
     * 0 means pad the frame, 1 means save, and any other value shows the duplicate toast.
     */
    public final int kind;
    public final ModifyAlarmActivity activity;

    public ModifyAlarmRunnable(ModifyAlarmActivity modifyAlarmActivity, int kind) {
        this.kind = kind;
        this.activity = modifyAlarmActivity;
    }

    @Override
    public final void run() {
        ModifyAlarmActivity modifyAlarmActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(modifyAlarmActivity, "this$0");
                // getHeight is 0 until the bar has been laid out, so the padding is only right
                // when this runs after layout.
                modifyAlarmActivity.getBinding().mainFrame.setPadding(0, 0, 0, modifyAlarmActivity.getBinding().bottomNavigationLL.getHeight());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(modifyAlarmActivity, "this$0");
                AlarmDataHolder alarmDataHolder = null;
                // isNewAlarm chooses insert with a duplicate check, or update without one.
                if (modifyAlarmActivity.isNewAlarm) {
                    AlarmDataDaoImpl store = AppDatabase.getInstance(modifyAlarmActivity).alarmDataDao();
                    AlarmDataHolder alarmDataHolder2 = modifyAlarmActivity.alarmDataHolder;
                    if (alarmDataHolder2 != null) {
                        alarmDataHolder = alarmDataHolder2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmDataHolder");
                        throw null;
                    }
                    // The duplicate check is given only the percentage and the charging flag.
                    if (store.hasDuplicate(alarmDataHolder.percentage, alarmDataHolder.whenCharging)) {
                        // A Toast must be shown from the UI thread. The activity stays open so the
                        // user can change the values.
                        modifyAlarmActivity.runOnUiThread(new ModifyAlarmRunnable(modifyAlarmActivity, 2));
                        return;
                    }
                    AlarmDataDaoImpl store2 = AppDatabase.getInstance(modifyAlarmActivity).alarmDataDao();
                    AlarmDataHolder alarmDataHolder3 = modifyAlarmActivity.alarmDataHolder;
                    if (alarmDataHolder3 != null) {
                        alarmDataHolder = alarmDataHolder3;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmDataHolder");
                        throw null;
                    }
                    // The insert runs on yet another thread, and finish does not wait for it, so
                    // the screen may close before the row is written.
                    new Thread(new AlarmInsertTask(store2, alarmDataHolder, modifyAlarmActivity)).start();
                    modifyAlarmActivity.finish();
                    return;
                }
                AlarmDataDaoImpl store3 = AppDatabase.getInstance(modifyAlarmActivity).alarmDataDao();
                AlarmDataHolder alarmDataHolder4 = modifyAlarmActivity.alarmDataHolder;
                if (alarmDataHolder4 != null) {
                    alarmDataHolder = alarmDataHolder4;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alarmDataHolder");
                    throw null;
                }
                // Existing alarms are updated with no duplicate check.
                new Thread(new AlarmDataTask(store3, alarmDataHolder, modifyAlarmActivity, 1)).start();
                modifyAlarmActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(modifyAlarmActivity, "this$0");
                // Only the duplicate path in kind 1 posts this runnable.
                Toast.makeText(modifyAlarmActivity, "Alarm already exists", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
