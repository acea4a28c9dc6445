package app.tasks;

import android.app.Activity;

import app.alarm.data.AlarmDataHolder;
import app.battery.ui.AlarmsFragment;

import database.AppDatabase;

import java.util.List;

/**
 * Kind 5 loads every stored alarm off the main thread and hands the list to the Alarms tab's
 * adapter on the main thread.
 */
public final class ThreadTask implements Runnable {
    public final AlarmsFragment fragment;
    public final int kind;

    public ThreadTask(AlarmsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        List<AlarmDataHolder> alarms = AppDatabase.getInstance(activity).alarmDataDao().getAll();
        activity.runOnUiThread(() -> {
            if (fragment.isAdded()) {
                fragment.getAlarmListAdapter().setEntries(alarms);
            }
        });
    }
}
