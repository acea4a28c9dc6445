/*
 * Two one-second loops share this runnable. Kind 18 samples the device's traffic counters for the
 * notifier, and kind 17 sums battery current for a capacity measurement. Each run reposts this
 * same object on the target's handler, so one loop continues until that handler drops it. Any
 * other kind does nothing and does not repost.
 */
package runnables;

import android.net.TrafficStats;
import android.os.BatteryManager;

import app.alarm.BatteryNotifier;

import com.rensario.battery.services.MeasureCapacityService;

/**
 * Runnable merged from several lambdas: kind picks the body, and target must be of the type that
 * body casts to.
 */
public final class TrafficUpdateTask implements Runnable {
    public final Object target;
    public final int kind;

    public TrafficUpdateTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                // Runs every second, so each counter difference is the bytes moved in about one
                // second: the per-second speed. The totals are reset on a date change.
                BatteryNotifier notifier = (BatteryNotifier) target;
                // These counters are totals across all interfaces. Only their difference from the
                // previous sample is used.
                long rxBytes = TrafficStats.getTotalRxBytes();
                long txBytes = TrafficStats.getTotalTxBytes();
                // For example, 5_200_000 now against 4_450_000 last time gives a download speed of
                // 750_000, which the icon draws as 750 over KB/s.
                notifier.setDownloadSpeed(rxBytes - notifier.getRxBytes());
                notifier.setUploadSpeed(txBytes - notifier.getTxBytes());
                // The new readings become the baseline for the next second.
                notifier.setRxBytes(rxBytes);
                notifier.setTxBytes(txBytes);
                // The totals grow by each second's difference, so they count only traffic seen
                // while this loop runs.
                notifier.setTotalDownload(notifier.getTotalDownload() + notifier.getDownloadSpeed());
                notifier.setTotalUpload(notifier.getTotalUpload() + notifier.getUploadSpeed());
                notifier.updateNotification(null);
                notifier.getHandler().postDelayed(this, 1000);
                return;
            }
            case 17: {
                // Runs every second while a capacity measurement is under way and adds the current
                // in mA (microamps above 8000 in magnitude, as the status tab reads them), so
                // chargeSum is the charge in mA·s; DispatchReceiver case 3 turns it into the
                // capacity. A device that can't report the current adds nothing.
                MeasureCapacityService service = (MeasureCapacityService) target;
                // getIntProperty returns Integer.MIN_VALUE when the property is unsupported, which
                // the next line tests for.
                int current = service.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                if (current != Integer.MIN_VALUE) {
                    // A value beyond ±8000 is divided by 1000 with its sign kept, so -1_250_000
                    // adds -1250, while 900 adds 900 unchanged.
                    service.chargeSum += Math.abs(current) > 8000 ? current / 1000 : current;
                }
                service.handler.postDelayed(this, 1000);
                return;
            }
            default:
                return;
        }
    }
}
