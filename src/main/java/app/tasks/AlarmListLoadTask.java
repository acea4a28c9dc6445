/*
 * The run uses the fragment's activity as the database context, reads every alarm, then switches
 * to the UI thread to hand the list to the adapter.
 */
package app.tasks;

import android.app.Activity;

import app.alarm.data.AlarmDataHolder;
import app.battery.ui.AlarmsFragment;

import database.AppDatabase;

import java.util.List;

/**
 * Loads every stored alarm off the main thread and hands the list to the Alarms tab's adapter on
 * the main thread.
 */
public final class AlarmListLoadTask implements Runnable {
    public final AlarmsFragment fragment;

    public AlarmListLoadTask(AlarmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Activity activity = fragment.getActivity();
        // A fragment that is not attached has no activity, so nothing is read.
        if (activity == null) {
            return;
        }
        List<AlarmDataHolder> alarms = AppDatabase.getInstance(activity).alarmDataDao().getAll();
        activity.runOnUiThread(() -> {
            // Checked again on the UI thread, since the fragment may have been removed while the
            // query ran.
            if (fragment.isAdded()) {
                fragment.getAlarmListAdapter().setEntries(alarms);
            }
        });
    }
}
