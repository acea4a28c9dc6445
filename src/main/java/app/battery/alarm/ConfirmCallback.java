/*
 * Holds an owner and a kind code and runs the matching action when a dialog invokes it with no
 * argument. Any kind other than 7 does nothing, and every call returns Unit.
 */
package app.battery.alarm;

import androidx.fragment.app.FragmentActivity;

import alarm.AlarmDataTask;

import app.alarm.ui.ModifyAlarmFragment;

import database.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What a confirmation dialog runs on Confirm, chosen by kind. 7: delete the editor's alarm off the
 * main thread and leave the editor.
 */
public final class ConfirmCallback extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public ConfirmCallback(Object owner, int kind) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
                ModifyAlarmFragment modifyAlarmFragment = (ModifyAlarmFragment) this.owner;
                FragmentActivity activity = modifyAlarmFragment.requireActivity();
                // The task gets the application context, which outlives this activity; the
                // activity finishes right after the thread starts, without waiting for the delete.
                new Thread(new AlarmDataTask(AppDatabase.getInstance(activity).alarmDataDao(), modifyAlarmFragment.alarm, activity.getApplicationContext(), 0)).start();
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
