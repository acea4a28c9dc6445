package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import app.alarm.data.AlarmDataHolder;
import database.AppDatabase;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The stored alarms, read off the main thread as Room requires. */
    static List<AlarmDataHolder> alarms(Application app) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).alarmDataDao().getAll()).get();
    }

    /** Waits for a worker thread of the app to have stored count alarms. */
    static List<AlarmDataHolder> awaitAlarms(Application app, int count) throws Exception {
        List<AlarmDataHolder> alarms = alarms(app);
        for (int i = 0; i < 100 && alarms.size() < count; i++) {
            Thread.sleep(50);
            alarms = alarms(app);
        }
        return alarms;
    }

    @Test
    public void launcherCreatesChannelsAndStoresTheDefaultAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("Notification Channel"));
        assertNotNull(nm.getNotificationChannel("Alarm Channel"));
        assertNotNull(nm.getNotificationChannel("Battery Capacity Measuring Channel"));
        List<AlarmDataHolder> alarms = awaitAlarms(app, 1);
        assertEquals(1, alarms.size());
        assertEquals(85, alarms.get(0).percentage);
        assertTrue(alarms.get(0).whenCharging);
        assertTrue(alarms.get(0).isEnabled);
    }
}
