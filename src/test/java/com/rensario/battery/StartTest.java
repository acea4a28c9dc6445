/*
 * Opens the app as a home-screen tap would and checks what the first start leaves behind: three
 * notification channels and exactly one stored alarm, at 85 % while charging and enabled.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import app.alarm.data.AlarmDataHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void launcherCreatesChannelsAndStoresTheDefaultAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the package's launch intent rather than named here, so
        // the test follows whichever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume, and the channels and
        // default alarm are checked only after that.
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
