/*
 * Two jobs for the alarm service and the alarm screen share this runnable. Kind 2 reloads the
 * enabled alarms from the database and hands them to the notifier on the main thread. Kind 4 ends
 * a ringing alarm from the alarm screen. Any other kind does nothing.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.alarm.BatteryNotifier;
import app.alarm.data.AlarmDataHolder;

import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.alarm.AlarmActivity;

import database.AppDatabase;

import java.util.List;

/**
 * Runnable merged from several lambdas: kind picks the body, and target must be of the type that
 * body casts to.
 */
public final class ServiceTask implements Runnable {
    public final Object target;
    public final int kind;

    public ServiceTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // Runs on a worker thread: Room refuses queries on the main thread. The list the
                // notifier reads on the main thread is replaced there.
                BatteryAlarmService service = (BatteryAlarmService) target;
                // getEnabled blocks until the query finishes. The list it returns is then captured
                // by the posted lambda.
                List<AlarmDataHolder> alarms = AppDatabase.getInstance(service).alarmDataDao().getEnabled();
                // The notifier is read on the worker thread, so the lambda updates the one that
                // existed when the query ran.
                BatteryNotifier notifier = service.serviceNotificationHelper;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Clearing and refilling happen in one main-thread task, so no update sees a
                    // half-filled list. The list object itself stays the same.
                    notifier.getEnabledAlarms().clear();
                    notifier.getEnabledAlarms().addAll(alarms);
                    // Redraws the notification at once with the new set of alarms.
                    notifier.updateNotification(null);
                });
                return;
            }
            case 4: {
                // The alarm's duration is over: the ringing stops and so does the stop button.
                AlarmActivity activity = (AlarmActivity) target;
                BatteryAlarmService.changeState(activity, "stop_alarm_ringing");
                // GONE removes the button and its space, so it can't be pressed once the ringing
                // has been stopped.
                activity.getBinding().mbStop.setVisibility(View.GONE);
                return;
            }
            default:
                return;
        }
    }
}
