package j0;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the app's three notification channels; their ids are the ones the services post to.
 */
public final class NotificationChannelHelper {
    private NotificationChannelHelper() {
    }

    public static void prepare() {
    }

    /** The ongoing battery notification of BatteryAlarmService. */
    public static NotificationChannel createChannel() {
        NotificationChannel channel = new NotificationChannel("Notification Channel", "Battery status", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(false);
        return channel;
    }

    /** The ringing alarm's notification. */
    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel("Alarm Channel", "Battery alarms", NotificationManager.IMPORTANCE_HIGH);
    }

    /** The capacity measurement's progress notification. */
    public static NotificationChannel createAlertChannel() {
        return new NotificationChannel("Battery Capacity Measuring Channel", "Battery capacity measuring", NotificationManager.IMPORTANCE_LOW);
    }

    /** The app plays its own sounds, so no channel plays one. */
    public static void setBasics(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void setLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    /** The alarm vibrates by its own pattern. */
    public static void setVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
