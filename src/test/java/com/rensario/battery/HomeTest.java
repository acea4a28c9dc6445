/*
 * Checks the home screen that the splash opens. Its bottom navigation shows one tab fragment at a
 * time. Its first-run steps, the is_first_timer preference and one stored alarm, happen only on
 * the first launch. After the screen is recreated, exactly one tab is visible. shown finds the
 * visible tab by scanning the fragment manager.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.battery.ui.AlarmsFragment;
import app.battery.ui.SettingsFragment;
import app.battery.ui.StatusFragment;
import app.ui.PrefsHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rensario.battery.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /**
     * Returns the first fragment that is added and not hidden, or null if there is none. Tabs are
     * told apart only by that state.
     */
    static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void splashOpensHomeWhoseTabsSwitchAndFirstRunStepsRunOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = (HomeActivity) launch();
        assertTrue(shown(home) instanceof AlarmsFragment);

        BottomNavigationView navigation = home.findViewById(R.id.bottomNavigationView);
        // Idling after each selection runs the fragment changes it queued before the check.
        navigation.setSelectedItemId(R.id.action_status);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof StatusFragment);
        navigation.setSelectedItemId(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof SettingsFragment);
        navigation.setSelectedItemId(R.id.action_alarms);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof AlarmsFragment);

        // The default true comes back only when the preference is missing, so false shows the
        // first run wrote it.
        assertFalse(PrefsHelper.getBooleanPref("is_first_timer", true));
        assertEquals(1, awaitAlarms(app, 1).size());
        // A second launch must not store the first-run alarm again. The 300 ms pause gives a
        // second insert on a worker thread time to land.
        launch();
        Thread.sleep(300);
        assertEquals(1, alarms(app).size());

        // Recreated on the Status tab (its process given back), home shows one tab, not two.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_status);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate tears the activity down and restores it from saved state.
        HomeActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts the fragments that are not hidden; exactly one may remain after the restore.
        int tabs = 0;
        for (Fragment fragment : recreated.getSupportFragmentManager().getFragments()) {
            tabs += fragment.isHidden() ? 0 : 1;
        }
        assertEquals(1, tabs);
    }
}
