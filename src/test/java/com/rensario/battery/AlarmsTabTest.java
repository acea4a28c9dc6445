/*
 * Checks the Alarms tab against the alarms stored in the app's Room database. Alarms written
 * straight to the database show up as rows. A row's switch changes only the alarm that row is
 * currently bound to. The view-mode menu swaps the grid for a list and keeps that choice across
 * launches. Writes go through a worker thread, and the helpers poll while idling the main looper,
 * because the app loads and stores alarms on its own threads.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.data.AlarmDataHolder;
import app.alarm.types.AlarmCategory;
import app.battery.ui.AlarmsFragment;

import com.rensario.battery.ui.home.HomeActivity;
import com.rm.rmswitch.RMSwitch;

import database.AppDatabase;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTabTest extends AppTest {
    /**
     * Room refuses database access on the main thread, so the insert runs on a one-off executor.
     * get() blocks until it has finished and rethrows any failure it raised.
     */
    static void store(Application app, AlarmDataHolder alarm) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).alarmDataDao().insert(alarm)).get();
    }

    /**
     * Polls up to 100 times, 30 ms apart (about 3 s), until the adapter exists and holds at least
     * count items. It does not fail on timeout, so the caller's assertion reports the shortfall.
     * Each pass idles the main looper so that results posted from worker threads get bound.
     */
    static RecyclerView awaitRows(HomeActivity home, int count) throws Exception {
        RecyclerView list = home.findViewById(R.id.rvAlarmList);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric runs no layout pass by itself, so the list is laid out here; until then
        // getChildAt has no rows to return.
        layOut(list);
        return list;
    }

    /**
     * A fixed 1080 by 1920 pixel size lets the layout manager create child views for every row
     * that fits on that screen.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listsStoredAlarmsAndARowSwitchStoresOnlyThatAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = (HomeActivity) launch();
        // Waits for the one alarm the app stores on its first run, so the insert below makes two
        // rows.
        awaitAlarms(app, 1);
        store(app, new AlarmDataHolder(0, 30, 10, false, true, AlarmCategory.TYPE_ALARM,
                new AlarmDataHolder().toneDataHolder, new AlarmDataHolder().vibrationDataHolder));
        AlarmsFragment tab = (AlarmsFragment) HomeTest.shown(home);
        // The tab's load task is run by hand on a worker thread so that the list picks up the
        // alarm stored above.
        new Thread(new app.tasks.AlarmListLoadTask(tab)).start();
        RecyclerView list = awaitRows(home, 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // The rows are bound again with the alarms swapped, as when the list reloads or scrolls.
        List<AlarmDataHolder> shownAlarms = alarms(app);
        java.util.Collections.reverse(shownAlarms);
        tab.getAlarmListAdapter().setEntries(shownAlarms);
        layOut(list);
        // After the rebinding, child 0 shows what was the second stored alarm. With stored [A, B]
        // shown as [B, A], clicking child 0's switch must turn B (index 1) off and leave A on.
        RMSwitch rowSwitch = list.getChildAt(0).findViewById(R.id.enabledSwitch);
        rowSwitch.performClick();
        List<AlarmDataHolder> alarms = alarms(app);
        // Waits up to about 3 s for the second alarm to turn off. The extra 200 ms afterwards
        // gives a stray write to the first alarm time to land before the final checks.
        for (int i = 0; i < 100 && alarms.get(1).isEnabled; i++) {
            Thread.sleep(30);
            alarms = alarms(app);
        }
        Thread.sleep(200);
        alarms = alarms(app);
        assertFalse(alarms.get(1).isEnabled);
        assertTrue(alarms.get(0).isEnabled);
    }

    @Test
    public void viewModeMenuChangesTheLayoutAndIsRemembered() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        AlarmsFragment tab = (AlarmsFragment) HomeTest.shown(home);
        RecyclerView list = home.findViewById(R.id.rvAlarmList);
        // A fresh install shows the alarms as a grid.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        // performIdentifierAction runs the toolbar menu's handler for the list item directly,
        // without opening the menu.
        tab.getBinding().toolbar.getMenu().performIdentifierAction(R.id.view_list, 0);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        // The relaunch builds a new home screen, so a list layout there can only come from the
        // stored choice.
        home.finish();
        HomeActivity again = (HomeActivity) launch();
        RecyclerView list2 = again.findViewById(R.id.rvAlarmList);
        assertFalse(list2.getLayoutManager() instanceof GridLayoutManager);
    }
}
