/*
 * Shared base for the app's Robolectric tests. It resets process-wide state before each test,
 * starts the app the way the launcher would, and reads the stored alarms off the main thread. The
 * polling helpers exist because the app writes through its own worker threads. A test therefore
 * re-reads the database, or idles the main looper, until the expected state appears or a bounded
 * number of tries runs out.
 */
package com.rensario.battery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import app.alarm.data.AlarmDataHolder;
import app.ui.BannerAdManager;
import database.AppDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: a fresh database per test, the app's start, the stored alarms. */
public abstract class AppTest {
    /**
     * Each test gets a new app with empty storage; the process-wide state of the test before (the
     * database singleton, the banners) must not carry over into it.
     */
    @Before
    public void resetDatabase() throws Exception {
        // The field is looked up by name, so renaming it in AppDatabase makes every test fail here
        // with NoSuchFieldException.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The banner views and the AppCompat screens of the test before are gone too; a night
        // mode the test before chose must not recreate them.
        BannerAdManager.viewsByOwner.clear();
        // sActivityDelegates is read by name from AppCompat's internals, like the field above.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // Set after the clearing, so a night mode left over from an earlier test cannot apply to
        // screens created from here on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The stored alarms, read off the main thread as Room requires. */
    static List<AlarmDataHolder> alarms(Application app) throws Exception {
        // get() blocks the test thread until the query is done, so callers always receive a
        // finished list.
        return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).alarmDataDao().getAll()).get();
    }

    /** Waits for a worker thread of the app to have stored count alarms. */
    static List<AlarmDataHolder> awaitAlarms(Application app, int count) throws Exception {
        List<AlarmDataHolder> alarms = alarms(app);
        // At most 100 reads, 50 ms apart (about 5 s). It returns whatever was read last, even if
        // it is short, and leaves the assertion to the caller.
        for (int i = 0; i < 100 && alarms.size() < count; i++) {
            Thread.sleep(50);
            alarms = alarms(app);
        }
        return alarms;
    }

    /**
     * Idles the main looper until the condition holds, for at most the given seconds: the app's
     * worker threads (the io thread registering the battery receiver, Room) finish in their own time.
     */
    static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        // Each try takes about 10 ms, so seconds * 100 tries roughly matches the limit; waitFor(3,
        // …) tries up to 300 times. The final assertTrue fails the test if the condition never
        // held.
        for (int i = 0; i < seconds * 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the app from its launcher and returns the screen the splash opens. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the package manager, so the test starts whichever
        // activity is declared as the launcher instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // Idling a virtual second lets the splash's delayed work run and start the next activity.
        // Robolectric records that start rather than creating the activity, so the recorded intent
        // is built into an activity by hand below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

}
