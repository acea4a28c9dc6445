/*
 * Drives BatteryAlarmService and the pieces around it through Robolectric, without a device. The
 * battery is faked with sticky ACTION_BATTERY_CHANGED broadcasts. A service start is requested
 * through changeState, and its queued intent is then handed to a ServiceController, the way the
 * system would deliver it. The tests then read the results from the shadows of
 * NotificationManager, the vibrator, TextToSpeech and the started-service queue. Smaller tests
 * cover the boot receiver, the quick-settings tile, BatteryNotifier's choice of the next alarm,
 * and temperature formatting.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.VibratorManager;
import android.service.quicksettings.Tile;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;

import app.alarm.BatteryNotifier;
import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.VibrationDataHolder;
import app.alarm.types.AlarmCategory;
import app.alarm.types.VibrationPattern;
import app.alarm.types.ToneType;
import app.ui.PrefsHelper;

import battery.BatteryState;

import com.rensario.battery.services.AlarmTileService;
import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.alarm.AlarmActivity;

import database.AppDatabase;

import extensions.ExtensionsKt;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends AppTest {
    /**
     * Shared by every helper and test; the notification manager is read both for the foreground
     * notification (id 1) and for the one tagged "alarm".
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Fakes one battery reading: level out of a scale of 100, the given plugged value (0 means on
     * battery), always discharging, temperature 300 tenths of a degree (shown as 30.0 °C in the
     * text check) and voltage 4000.
     */
    private void battery(int level, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000);
        // Sticky, so a receiver registered after this call, such as one set up when the service
        // starts, still gets the latest reading.
        app.sendStickyBroadcast(intent);
        // Runs the queued receivers on the main looper before returning, so the service has seen
        // the reading when the next step checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into "null", so comparisons fail with a message
        // instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Runs the start the app asked for (changeState) on the service, as the system would. */
    private ServiceController<BatteryAlarmService> deliver(ServiceController<BatteryAlarmService> controller, String action) {
        // Pops the oldest queued start; if changeState queued nothing, started is null and
        // getAction throws.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(action, started.getAction());
        // The first delivery creates the service from its intent; later ones reuse the controller
        // so the same instance receives "stop_alarm_ringing".
        if (controller == null) {
            controller = Robolectric.buildService(BatteryAlarmService.class, started).create();
        }
        // Start flags 0 and start id 1.
        return controller.withIntent(started).startCommand(0, 1);
    }

    @Test
    public void notificationShowsTheBatteryAndTheReachedAlarmRings() throws Exception {
        AlarmDataHolder alarm = new AlarmDataHolder(0, 40, 60, false, true, AlarmCategory.TYPE_ALARM,
            new ToneDataHolder(true, ToneType.TYPE_DEFAULT, 0.5f, "App Default", 16),
            new VibrationDataHolder(true, VibrationPattern.TYPE_DEFAULT, true));
        // The insert runs on another thread and get() blocks until it completes, so the alarm is
        // stored before the service starts and any failure is rethrown here.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).alarmDataDao().insert(alarm)).get();
        // Fakes the current reading; it shows up as "-1000 mA" in the notification text below.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1000);
        // Starts at 50 % on battery, above the 40 % alarm, so nothing rings yet.
        battery(50, 0);

        BatteryAlarmService.changeState(app, "start");
        ServiceController<BatteryAlarmService> controller = deliver(null, "start");
        assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
        int flags = shadowOf(controller.get()).getLastForegroundNotification().flags;
        // Masks the flags so only these three are compared; any other flags may be set too.
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR,
            flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR));
        // The title names the next alarm, 40, once the service has loaded it from the database.
        waitFor(15, () -> title(shadowOf(notifications).getNotification(1)).startsWith("Alarm: 40 Time:"));
        assertEquals("Temperature: 30.0 °C Current: -1000 mA", text(shadowOf(notifications).getNotification(1)));

        // With alarm_on_pc off, reaching the level rings nothing.
        PrefsHelper.putBooleanPref("alarm_on_pc", false);
        battery(40, 0);
        // Waits until the service has recorded level 40, so the check below is not made before the
        // reading is processed.
        waitFor(15, () -> controller.get().serviceNotificationHelper.batteryState.level == 40);
        assertNull(shadowOf(notifications).getNotification("alarm", 1));

        PrefsHelper.putBooleanPref("alarm_on_pc", true);
        // Raising to 41 and dropping back lets 40 be reached again, now with the pref on.
        battery(41, 0);
        battery(40, 0);
        waitFor(15, () -> shadowOf(notifications).getNotification("alarm", 1) != null);
        Notification ringing = shadowOf(notifications).getNotification("alarm", 1);
        // The full-screen intent opens AlarmActivity; initialCharge is 50, the level the test
        // began at, not the 41 just before the alarm rang.
        Intent screen = shadowOf(ringing.fullScreenIntent).getSavedIntent();
        assertEquals(AlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(40, ((AlarmDataHolder) screen.getSerializableExtra("alarmData")).percentage);
        assertEquals(50, screen.getIntExtra("initialCharge", 0));
        VibratorManager vibrators = (VibratorManager) app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
        assertTrue(shadowOf(vibrators.getDefaultVibrator()).isVibrating());

        // Stopping goes through the same start path as "start", and the intent is delivered to the
        // running instance.
        BatteryAlarmService.changeState(app, "stop_alarm_ringing");
        deliver(controller, "stop_alarm_ringing");
        assertFalse(shadowOf(vibrators.getDefaultVibrator()).isVibrating());
        assertFalse(controller.get().alarmHelper.getRinging());
    }

    @Test
    public void aSpokenAlarmThatRepeatsEndsWithoutAnError() throws Exception {
        AlarmDataHolder alarm = new AlarmDataHolder(0, 40, 30, false, true, AlarmCategory.TYPE_ALARM,
            new ToneDataHolder(true, ToneType.TYPE_TTS, 0.5f, "Text to speech", 16),
            new VibrationDataHolder(true, VibrationPattern.TYPE_DEFAULT, true));
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).alarmDataDao().insert(alarm)).get();
        battery(50, 0);
        BatteryAlarmService.changeState(app, "start");
        ServiceController<BatteryAlarmService> controller = deliver(null, "start");
        // Both conditions must hold before the drop: with the alarm loaded and 50 recorded as the
        // last level, moving to 40 counts as reaching it.
        waitFor(15, () -> !controller.get().serviceNotificationHelper.getEnabledAlarms().isEmpty()
            && controller.get().alarmHelper.getLastLevel() == 50);
        battery(40, 0);
        waitFor(15, () -> controller.get().alarmHelper.getRinging());

        // The engine comes up just as the 30 s run out; the alarm's end and the speech's events then run.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The clock moves 30 seconds, matching the 30 given to this alarm, before onInit is called
        // by hand.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Speaking starts on init, with the level in the sentence.
        assertEquals("Charge is 40 percent", shadowOf(tts).getLastSpokenText());
        // Runs the posted callbacks, which end the ringing and shut the engine down.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().alarmHelper.getRinging());
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void bootCompletedStartsTheService() {
        // The app's own boot receiver is expected to respond to this broadcast by starting the
        // service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(BatteryAlarmService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tileClickTogglesTheService() {
        // setupService creates the tile service; onTileAdded sets the tile state from the stored
        // service status.
        AlarmTileService tile = Robolectric.setupService(AlarmTileService.class);
        tile.onTileAdded();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        // Each click flips "service_status", queues the matching start or stop action for the
        // service, and updates the tile state.
        tile.onClick();
        assertFalse(PrefsHelper.getBooleanPref("service_status", true));
        assertEquals("stop_service", shadowOf(app).getNextStartedService().getAction());
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        tile.onClick();
        assertTrue(PrefsHelper.getBooleanPref("service_status", false));
        assertEquals("start", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void nextAlarmWhileDischargingIsTheNearestBelowTheLevel() {
        // The notifier is used on its own here, with the builder and icon set before
        // updateNotification is called.
        BatteryNotifier notifier = new BatteryNotifier(app);
        notifier.setNotificationBuilder(new NotificationCompat.Builder(app, "Notification Channel"));
        notifier.updateIcon();
        // All three alarms fire while discharging; with the level at 50, 60 is above it and 15 is
        // farther below than 30, so 30 is named.
        for (int percentage : new int[]{15, 30, 60}) {
            AlarmDataHolder alarm = new AlarmDataHolder();
            alarm.percentage = percentage;
            alarm.whenCharging = false;
            notifier.getEnabledAlarms().add(alarm);
        }
        notifier.setCurrent(-1000);
        notifier.updateNotification(new BatteryState(3, 0, 2, 50, 300, 4000));
        assertTrue(title(shadowOf(notifications).getNotification(1)).startsWith("Alarm: 30 "));
    }

    @Test
    public void temperatureIsShownInTheChosenUnit() {
        // 250 tenths is 25.0 °C; 25 × 9 / 5 + 32 gives 77.0 °F; 25 + 273.15 gives 298.15, shown to
        // one decimal as 298.2 K.
        assertEquals("25.0 °C", ExtensionsKt.formatTemperature(250, 0));
        assertEquals("77.0 °F", ExtensionsKt.formatTemperature(250, 1));
        assertEquals("298.2 K", ExtensionsKt.formatTemperature(250, 2));
    }
}
