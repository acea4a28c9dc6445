/*
 * Routes each broadcast to one handler, picked by the integer kind given at construction, and
 * casts the held target to the type that handler expects. Kind 0 asks a BatteryNotifier to
 * schedule a traffic update, and kind 1 turns a battery intent into a BatteryState for a
 * BatteryListener. Kind 3 drives a capacity measurement whose state lives in fields of
 * MeasureCapacityService, and kind 4 zeroes a BatteryNotifier's traffic totals. Every other kind,
 * including 2, restarts an Activity.
 */
package app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.alarm.BatteryNotifier;
import battery.BatteryState;
import app.listener.BatteryListener;
import app.ui.PrefsHelper;
import app.ui.ThemeHelper;
import com.rensario.battery.services.MeasureCapacityService;
import kotlin.jvm.internal.Intrinsics;
import runnables.TrafficUpdateTask;

public final class DispatchReceiver extends BroadcastReceiver {

    // Selects which handler in onReceive runs for the held target.
    public final int kind;
    public final Object target;

    /**
     * Nothing checks here that the target matches the kind; a mismatch surfaces as a
     * ClassCastException when a broadcast arrives.
     */
    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BatteryNotifier) target).scheduleTrafficUpdate();
                return;
            case 1:
                if (intent != null) {
                    ((BatteryListener) target).onBatteryChanged(new BatteryState(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1), intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1), intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1), intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1), intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)));
                    return;
                }
                // A null intent is silently ignored for this kind.
                return;
            case 3:
                MeasureCapacityService measureCapacityService = (MeasureCapacityService) target;
                // Unlike kind 1, this branch throws on a null context or intent.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A change of charging state restarts the measurement.
                if (measureCapacityService.isCharging != (intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0) == BatteryManager.BATTERY_STATUS_CHARGING)) {
                    // The flag differed from the new state, so flipping it brings them into line;
                    measureCapacityService.isCharging ^= true;
                    // A startLevel of 0 makes the next level reading the new baseline, so the
                    // measurement begins again from the current state.
                    measureCapacityService.startLevel = 0;
                    measureCapacityService.chargeSum = 0L;
                    measureCapacityService.handler.removeCallbacksAndMessages(null);
                }
                // A missing level extra reads as 0 here.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // Repeated broadcasts at the same level do nothing.
                if (measureCapacityService.lastLevel != level) {
                    measureCapacityService.lastLevel = level;
                    // The delta is taken from the baseline, so a start of 40 gives 1 at level 41
                    // and 6 at level 46.
                    int levelDelta = Math.abs(level - measureCapacityService.startLevel);
                    if (measureCapacityService.startLevel == 0) {
                        measureCapacityService.startLevel = level;
                    } else if (levelDelta == 1) {
                        // The task is posted with no delay onto the service's handler, the same
                        // handler whose callbacks are cleared when the charging state flips.
                        measureCapacityService.handler.postDelayed(new TrafficUpdateTask(measureCapacityService, 17), 0L);
                    } else if (levelDelta > 5) {
                        PrefsHelper.putBooleanPref("battery_capacity_measured", true);
                        // The stored value is chargeSum divided by 180 as a long, made positive
                        // and cast to int, so a chargeSum of -540000 stores 3000.
                        PrefsHelper.putIntPref((int) Math.abs(measureCapacityService.chargeSum / 180), "measured_capacity");
                        // Listeners in the same process learn the result before the service stops
                        // itself.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("measured_capacity"));
                        measureCapacityService.stopSelf();
                    }
                }
                return;
            case 4:
                BatteryNotifier batteryNotifier = (BatteryNotifier) target;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A new day restarts the daily traffic totals.
                batteryNotifier.setTotalDownload(0L);
                batteryNotifier.setTotalUpload(0L);
                return;
            // Any other kind is treated as a themed activity, which is finished and
            // restarted with its own intent, with transition animations suppressed on both sides.
            default:
                Activity themedActivity = (Activity) target;
                Intrinsics.checkNotNullParameter(themedActivity, "activity");
                themedActivity.finish();
                themedActivity.overridePendingTransition(0, 0);
                // The activity relaunches with the intent it was started with, so its extras carry
                // over.
                themedActivity.startActivity(themedActivity.getIntent());
                themedActivity.overridePendingTransition(0, 0);
                return;
        }
    }

}
