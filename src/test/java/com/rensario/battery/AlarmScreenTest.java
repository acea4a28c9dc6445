/*
 * Drives the alarm screen under Robolectric. Two tests run the real alarm service against fake
 * battery broadcasts until an alarm rings, then open the screen from its notification's
 * full-screen intent. The others open the screen from a hand-built intent. battery feeds readings,
 * deliver plays back the service starts the app requested, and stopSeconds reads the countdown,
 * which idleFor advances on the main looper's clock.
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
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.data.VibrationDataHolder;
import app.alarm.types.AlarmCategory;
import app.alarm.types.VibrationPattern;
import app.alarm.types.ToneType;
import app.ui.BannerAdManager;

import com.rensario.battery.services.BatteryAlarmService;
import com.rensario.battery.ui.alarm.AlarmActivity;

import database.AppDatabase;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/**
 * Job 7: the alarm screen opened by the ringing alarm's full-screen intent, its live figures, the
 * Stop countdown, Stop and Close.
 */
@RunWith(RobolectricTestRunner.class)
// The service and the screen read the wall clock; instrumented, they read Robolectric's, which
// idleFor moves on.
@Config(instrumentedPackages = {"com.rensario.battery.ui.alarm", "app.alarm", "app.battery.alarm", "tasks", "alarmscreen"})
public class AlarmScreenTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    // Runs as both @Before and @After, so the map is empty when a test starts, whatever ran
    // earlier in the process, and empty again when it ends.
    @Before
    @After
    public void forgetAds() {
        // BannerAdManager keeps its ad views process-wide; a screen a test leaves open keeps its
        // own there.
        BannerAdManager.viewsByOwner.clear();
    }

    // Scale 100 makes level a plain percent. Temperature is in tenths of a degree Celsius, so 310
    // becomes the 31.0 °C the screen shows. Status is always charging and voltage 4200 mV.
    private void battery(int level, int plugged, int temperature) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        // Running the main looper delivers the broadcast to registered receivers before returning,
        // so the next check sees the new reading.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // MaterialButton is a TextView, so this also reads the Stop label.
    private static String text(AlarmActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The seconds the Stop label shows ("Stop mm:ss"). The clock moves a little as the screen
     * opens, so a 30 s alarm may open at 00:30 or, just under, 00:29.
     */
    private static int stopSeconds(AlarmActivity screen) {
        String label = text(screen, R.id.mbStop);
        assertTrue(label, label.matches("Stop \\d\\d:\\d\\d"));
        // For "Stop 01:05", characters 5–6 give 1 minute and characters 8–9 give 5 seconds: 1 × 60
        // + 5 = 65.
        return Integer.parseInt(label.substring(5, 7)) * 60 + Integer.parseInt(label.substring(8, 10));
    }

    /** Runs the start the app asked for (changeState) on the service, as the system would. */
    private ServiceController<BatteryAlarmService> deliver(ServiceController<BatteryAlarmService> controller, String action) {
        // Each call consumes the next recorded start, so calls must follow the order in which the
        // app made them. The asserts check the service class and the action.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(BatteryAlarmService.class.getName(), started.getComponent().getClassName());
        assertEquals(action, started.getAction());
        // Only the first start builds and creates the service; later starts reuse the controller
        // and so reach the same instance and its state.
        if (controller == null) {
            controller = Robolectric.buildService(BatteryAlarmService.class, started).create();
        }
        return controller.withIntent(started).startCommand(0, 1);
    }

    /** The service rings a charging alarm at 80% (30 s, tone and vibration) and sends its intent. */
    private Intent ringAt80(ServiceController<BatteryAlarmService>[] service) throws Exception {
        AlarmDataHolder alarm = new AlarmDataHolder(0, 80, 30, true, true, AlarmCategory.TYPE_ALARM,
            new ToneDataHolder(true, ToneType.TYPE_DEFAULT, 0.5f, "App Default", 16),
            new VibrationDataHolder(true, VibrationPattern.TYPE_DEFAULT, true));
        // The insert runs on another thread and get() blocks until it ends. The row therefore
        // exists before the service starts, and an insert failure fails the test.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).alarmDataDao().insert(alarm)).get();
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1500000);
        // 60% at start, then 79% and 80%, makes the level cross the threshold from below while on
        // AC power. The service must also record 60 as the initial charge.
        battery(60, BatteryManager.BATTERY_PLUGGED_AC, 300);
        BatteryAlarmService.changeState(app, "start");
        service[0] = deliver(null, "start");
        // Waiting until the service has recorded 60% and lists the alarm as enabled gives the
        // rising readings a known starting point.
        waitFor(3, () -> service[0].get().alarmHelper.getInitialCharge() == 60);
        waitFor(3, () -> !service[0].get().serviceNotificationHelper.getEnabledAlarms().isEmpty());
        battery(79, BatteryManager.BATTERY_PLUGGED_AC, 300);
        battery(80, BatteryManager.BATTERY_PLUGGED_AC, 310);
        // The alarm notification uses tag "alarm" and id 1; the Intent saved in its full-screen
        // PendingIntent is the one that opens the screen.
        waitFor(3, () -> shadowOf(notifications).getNotification("alarm", 1) != null);
        Notification ringing = shadowOf(notifications).getNotification("alarm", 1);
        return shadowOf(ringing.fullScreenIntent).getSavedIntent();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void alarmIntentOpensTheScreenWhoseFiguresFollowTheBatteryAndStopSilences() throws Exception {
        // A one-slot array lets ringAt80 hand back the service controller. Creating an array of a
        // generic type is what needs the unchecked suppression.
        ServiceController<BatteryAlarmService>[] service = new ServiceController[1];
        Intent intent = ringAt80(service);
        assertEquals(AlarmActivity.class.getName(), intent.getComponent().getClassName());

        // setup() takes the activity through create, start and resume to a visible first layout.
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        // The level the alarm rang at, then the current reading with the charge since plugging in.
        assertEquals("80%", text(screen, R.id.tvBatteryLevel));
        int opened = stopSeconds(screen);
        assertTrue(opened == 30 || opened == 29);
        // The difference is the current 80% minus the initial 60%, shown once the screen has
        // loaded it.
        waitFor(3, () -> text(screen, R.id.tvChargingDifference).equals("+20%"));
        assertEquals("80%", text(screen, R.id.tvBatteryLevel));
        assertEquals("31.0 °C", text(screen, R.id.tvTemperature));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivChargingIndicator).getVisibility());

        // A new reading reaches the open screen: 81% against 60% gives +21%, and 320 shows as 32.0
        // °C.
        battery(81, BatteryManager.BATTERY_PLUGGED_AC, 320);
        waitFor(3, () -> text(screen, R.id.tvBatteryLevel).equals("81%"));
        assertEquals("+21%", text(screen, R.id.tvChargingDifference));
        assertEquals("32.0 °C", text(screen, R.id.tvTemperature));

        // The Stop label counts down every second.
        int shown = stopSeconds(screen);
        // The countdown may have moved during the waits, so only an upper bound is known before
        // the clock is driven by hand.
        assertTrue(shown <= opened);
        // idleFor moves the looper's clock and runs the ticks that fall due. 3 s, then 5 s more,
        // take eight seconds off the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown - 3, stopSeconds(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown - 8, stopSeconds(screen));

        assertTrue(service[0].get().alarmHelper.getRinging());
        // Tapping Stop hides the button at once, but ringing ends only when the requested
        // stop_alarm_ringing start reaches the service. The screen stays open.
        screen.findViewById(R.id.mbStop).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.mbStop).getVisibility());
        deliver(service[0], "stop_alarm_ringing");
        assertFalse(service[0].get().alarmHelper.getRinging());
        assertFalse(screen.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closeFinishesTheScreenAndClosesTheAlarm() throws Exception {
        ServiceController<BatteryAlarmService>[] service = new ServiceController[1];
        Intent intent = ringAt80(service);
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class, intent).setup();

        // Close finishes the screen. The close_alarm start is delivered only after the screen is
        // destroyed, and it ends ringing and cancels the notification.
        controller.get().findViewById(R.id.mbClose).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        deliver(service[0], "close_alarm");
        assertFalse(service[0].get().alarmHelper.getRinging());
        assertNull(shadowOf(notifications).getNotification("alarm", 1));
    }

    @Test
    public void afterTheAlarmsDurationTheRingingStops() throws Exception {
        // No service runs here: the extras the screen reads are set by hand, with a 5 s duration
        // to keep the countdown short.
        AlarmDataHolder alarm = new AlarmDataHolder();
        alarm.duration = 5;
        long start = ShadowSystem.currentTimeMillis();
        Intent intent = new Intent(app, AlarmActivity.class)
            .putExtra("alarmData", alarm)
            .putExtra("alarmStartTime", start)
            .putExtra("chargeStartTime", start - 45 * 60000L)
            .putExtra("initialCharge", 40);
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        assertEquals("45:00", text(screen, R.id.tvTimeTaken));
        int opened = stopSeconds(screen);
        assertTrue(opened == 5 || opened == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(opened - 2, stopSeconds(screen));
        assertNull(shadowOf(app).getNextStartedService());

        // After 5 s in all, the label reads 00:00, the button hides, and exactly one
        // stop_alarm_ringing start is requested, as the final null check shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Stop 00:00", text(screen, R.id.mbStop));
        assertEquals(View.GONE, screen.findViewById(R.id.mbStop).getVisibility());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("stop_alarm_ringing", stop.getAction());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void turningThePhoneKeepsTheAlarm() {
        Intent intent = new Intent(app, AlarmActivity.class).putExtra("alarmData", new AlarmDataHolder());
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class, intent).setup();
        AlarmActivity screen = controller.get();
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = screen.getResources().getConfiguration().screenHeightDp;
        turned.screenHeightDp = screen.getResources().getConfiguration().screenWidthDp;
        // configurationChange keeps the same instance only if the activity handles the change
        // itself. A recreated screen would be a new object and would fail the next check.
        controller.configurationChange(turned);
        assertTrue(screen == controller.get());
        // No start is requested, so turning the phone neither stops nor closes the alarm.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutToneOrVibrationThereIsNothingToStop() {
        AlarmDataHolder alarm = new AlarmDataHolder();
        alarm.toneDataHolder.isEnabled = false;
        alarm.vibrationDataHolder.isEnabled = false;
        Intent intent = new Intent(app, AlarmActivity.class).putExtra("alarmData", alarm);
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        // With nothing to silence, Stop is hidden from the first layout on.
        assertEquals(View.GONE, screen.findViewById(R.id.mbStop).getVisibility());
    }
}
