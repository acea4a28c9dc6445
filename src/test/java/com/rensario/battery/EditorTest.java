/*
 * Drives the alarm editor from end to end. It opens the editor from the Alarms tab, or directly
 * with or without an alarm, then fills in the percentage and duration. It covers creating,
 * refusing a duplicate, editing, deleting after a confirmation, the change broadcast, and the
 * battery-health hint. Robolectric only records started activities, so follow builds each one from
 * the next recorded intent. Stores happen on the app's worker threads, so every check re-reads the
 * database or idles the main looper in bounded polls before asserting.
 */
package com.rensario.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.data.AlarmDataHolder;
import app.alarm.ui.AlarmValueChangeListener;
import app.alarm.ui.ModifyAlarmFragment;

import com.rensario.battery.ui.home.HomeActivity;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest extends AppTest {

    /** Follows the activity the app started last and shows it. */
    static Activity follow(Application app) {
        // getNextStartedActivity removes and returns the oldest recorded start that no one has
        // read yet; null means nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an assertion failure, so the helper needs no checked
            // exception in its signature.
            throw new AssertionError(e);
        }
    }

    /** Opens the editor as the Alarms tab does: on a new alarm (add button) or on a row's alarm. */
    static ModifyAlarmActivity open(AlarmDataHolder alarm) {
        Application app = RuntimeEnvironment.getApplication();
        // The caller is a plain Activity, so neither the home screen nor its tab takes part.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // null selects the start overload without an alarm, which is the new-alarm path.
        if (alarm == null) {
            ModifyAlarmActivity.Companion.start(caller);
        } else {
            ModifyAlarmActivity.Companion.start(caller, alarm);
        }
        return (ModifyAlarmActivity) follow(app);
    }

    /** Starts the app and opens the editor with the Alarms tab's add button. */
    static ModifyAlarmActivity addFromTab() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        home.findViewById(R.id.fabAddAlarm).performClick();
        return (ModifyAlarmActivity) follow(RuntimeEnvironment.getApplication());
    }

    /** Counts the ACTION_ALARM_CHANGE broadcasts the Alarms tab reloads on. */
    static int[] countChanges(Application app) {
        // A one-element array lets the anonymous receiver raise a count the caller can read;
        // captured locals must be effectively final.
        int[] count = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count[0]++;
            }
        }, new IntentFilter(ModifyAlarmActivity.ACTION_ALARM_CHANGE));
        return count;
    }

    static void awaitChanges(int[] count, int expected) throws Exception {
        // Polls up to 100 times, 30 ms apart. The final check is assertEquals, not at-least, so an
        // extra broadcast fails the test too.
        for (int i = 0; i < 100 && count[0] < expected; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, count[0]);
    }

    /**
     * The percentage is set as text, as if typed; minutes and seconds go to the two number
     * pickers.
     */
    static void fill(ModifyAlarmActivity editor, String percentage, int minutes, int seconds) {
        ((EditText) editor.findViewById(R.id.etPercentage)).setText(percentage);
        ((NumberPicker) editor.findViewById(R.id.npMinutes)).setValue(minutes);
        ((NumberPicker) editor.findViewById(R.id.npSeconds)).setValue(seconds);
    }

    /** Waits until the stored alarms satisfy the check (a worker thread of the app writes them). */
    static List<AlarmDataHolder> await(Application app, java.util.function.Predicate<List<AlarmDataHolder>> check) throws Exception {
        List<AlarmDataHolder> alarms = alarms(app);
        // Uses the same bound as awaitAlarms, about 5 s, and returns the last read whether or not
        // the check passed.
        for (int i = 0; i < 100 && !check.test(alarms); i++) {
            Thread.sleep(50);
            alarms = alarms(app);
        }
        return alarms;
    }

    /**
     * Returns the first alarm with that percentage, or null when none matches.
     */
    static AlarmDataHolder find(List<AlarmDataHolder> alarms, int percentage) {
        for (AlarmDataHolder alarm : alarms) {
            if (alarm.percentage == percentage) {
                return alarm;
            }
        }
        return null;
    }

    /** The Alarms tab's row showing this percentage. */
    static View row(HomeActivity home, int percentage) throws Exception {
        // Waits for at least one row and lays the list out at 1080 by 1920. Only rows that fit on
        // that screen exist as children, so a row further down is reported as missing.
        RecyclerView list = AlarmsTabTest.awaitRows(home, 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvPercentage);
            // Compares the row's text to the bare number, "45" for 45.
            if (text.getText().toString().equals(String.valueOf(percentage))) {
                return list.getChildAt(i);
            }
        }
        // hasRow catches this AssertionError to answer false.
        throw new AssertionError("no row for " + percentage);
    }

    /** Waits until the Alarms tab lists count rows. */
    static RecyclerView awaitListed(HomeActivity home, int count) throws Exception {
        RecyclerView list = home.findViewById(R.id.rvAlarmList);
        // Unlike awaitRows, this waits for exactly count items, so it also covers a list that
        // shrinks after a delete.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlarmsTabTest.layOut(list);
        return list;
    }

    @Test
    public void addDuplicateEditAndDeleteAnAlarmFromTheAlarmsTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = (HomeActivity) launch();
        // The count once the first-run alarm exists is the baseline for every size check below.
        int before = awaitAlarms(app, 1).size();

        // The add button opens the editor on a new alarm: 40 %, discharging, 1 min 30 s.
        home.findViewById(R.id.fabAddAlarm).performClick();
        ModifyAlarmActivity editor = (ModifyAlarmActivity) follow(app);
        // 8 is View.GONE: a new alarm offers no delete.
        assertEquals(8, editor.findViewById(R.id.btnDelete).getVisibility());
        fill(editor, "40", 1, 30);
        // The charging card toggles the flag; after this tap it is false, as asserted below.
        editor.findViewById(R.id.mcvIsCharging).performClick();
        editor.findViewById(R.id.btnCreate).performClick();
        List<AlarmDataHolder> alarms = await(app, list -> find(list, 40) != null);
        AlarmDataHolder added = find(alarms, 40);
        assertNotNull(added);
        // 1 min 30 s is stored as 1 × 60 + 30 = 90 seconds.
        assertEquals(90, added.duration);
        assertFalse(added.whenCharging);
        assertEquals(before + 1, alarms.size());
        // A successful create finishes the editor.
        assertTrue(editor.isFinishing());
        assertEquals(before + 1, awaitListed(home, before + 1).getAdapter().getItemCount());

        // The same again is refused and nothing is stored.
        home.findViewById(R.id.fabAddAlarm).performClick();
        ModifyAlarmActivity again = (ModifyAlarmActivity) follow(app);
        fill(again, "40", 1, 30);
        again.findViewById(R.id.mcvIsCharging).performClick();
        again.findViewById(R.id.btnCreate).performClick();
        // Polls up to about 3 s for the refusal toast, idling the main looper between tries.
        for (int i = 0; i < 100 && !"Alarm already exists".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Alarm already exists", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the editor open.
        assertFalse(again.isFinishing());
        // The pause gives a late write time to land, so an unchanged count shows that nothing was
        // stored.
        Thread.sleep(200);
        assertEquals(before + 1, alarms(app).size());
        again.finish();

        // A row tap opens the editor on that alarm; 45 % is saved over it.
        row(home, 40).performClick();
        ModifyAlarmActivity edit = (ModifyAlarmActivity) follow(app);
        // An editor opened from a row starts filled with that alarm's values. 0 is View.VISIBLE,
        // so delete is offered here.
        assertEquals("40", ((EditText) edit.findViewById(R.id.etPercentage)).getText().toString());
        assertEquals(0, edit.findViewById(R.id.btnDelete).getVisibility());
        ((EditText) edit.findViewById(R.id.etPercentage)).setText("45");
        edit.findViewById(R.id.btnCreate).performClick();
        alarms = await(app, stored -> find(stored, 45) != null);
        assertEquals(before + 1, alarms.size());
        // The id is unchanged, so the save replaced the alarm rather than adding one, and the
        // duration set at creation is kept.
        assertEquals(added.id, find(alarms, 45).id);
        assertEquals(90, find(alarms, 45).duration);
        assertTrue(find(alarms, 40) == null);
        awaitListed(home, before + 1);
        // An edit leaves the item count as it was, so this loop instead waits for the row's text
        // to change from 40 to 45.
        for (int i = 0; i < 100 && !hasRow(home, 45); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Delete after confirming: the row goes too.
        row(home, 45).performClick();
        ModifyAlarmActivity delete = (ModifyAlarmActivity) follow(app);
        delete.findViewById(R.id.btnDelete).performClick();
        // The delete button only opens a dialog; the alarm goes only after its confirm button is
        // pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.mbConfirm).performClick();
        assertTrue(delete.isFinishing());
        // Waits until no stored alarm has 45 %, then checks that both the store and the list are
        // back to the baseline.
        alarms = await(app, stored -> find(stored, 45) == null);
        assertEquals(before, alarms.size());
        assertEquals(before, awaitListed(home, before).getAdapter().getItemCount());
    }

    /**
     * Each call waits through awaitRows before searching, so a false answer can take about 3 s.
     */
    static boolean hasRow(HomeActivity home, int percentage) throws Exception {
        try {
            row(home, percentage);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void eachChangeIsBroadcastForTheAlarmsTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is registered before the editor opens, so the create broadcast cannot be
        // missed.
        int[] changes = countChanges(app);
        ModifyAlarmActivity editor = open(null);
        fill(editor, "41", 0, 20);
        editor.findViewById(R.id.btnCreate).performClick();
        // Each step waits for its exact total: the create makes 1, the save makes 2, the delete
        // makes 3.
        awaitChanges(changes, 1);
        AlarmDataHolder added = find(alarms(app), 41);
        ModifyAlarmActivity edit = open(added);
        // The alarm is saved with nothing changed, and that still counts as a change.
        edit.findViewById(R.id.btnCreate).performClick();
        awaitChanges(changes, 2);
        ModifyAlarmActivity delete = open(added);
        delete.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mbConfirm).performClick();
        awaitChanges(changes, 3);
        assertTrue(find(alarms(app), 41) == null);
    }

    @Test
    public void pickersGiveTheDurationInSeconds() throws Exception {
        ModifyAlarmActivity editor = open(null);
        fill(editor, "50", 2, 5);
        ModifyAlarmFragment fragment = editor.modifyAlarmMainFragment;
        // The seconds listener is called by hand with the new value 5. With 2 minutes already set,
        // the duration becomes 2 × 60 + 5 = 125 seconds.
        new AlarmValueChangeListener(fragment, 1).onValueChange(fragment.getBinding().secondPicker, 0, 5);
        assertEquals(125, fragment.alarm.duration);
        assertEquals("2 min 5 sec", ((TextView) editor.findViewById(R.id.tvDuration)).getText().toString());
    }

    @Test
    public void aFirstPercentageOutsideTwentyToEightyFiveShowsTheHarmHint() throws Exception {
        // 95 % lies above the range in the test name, so the hint warns as soon as the editor
        // opens. Typing 50, inside the range, switches the hint to the good one.
        AlarmDataHolder high = new AlarmDataHolder();
        high.percentage = 95;
        ModifyAlarmActivity editor = open(high);
        TextView hint = editor.findViewById(R.id.tvBatteryHealth);
        assertEquals(editor.getString(R.string.may_harm_battery), hint.getText().toString());
        ((EditText) editor.findViewById(R.id.etPercentage)).setText("50");
        assertEquals(editor.getString(R.string.good_for_battery), hint.getText().toString());
    }

    @Test
    public void theHintIsShownAgainAfterTheToneScreen() throws Exception {
        ModifyAlarmActivity editor = addFromTab();
        ((EditText) editor.findViewById(R.id.etPercentage)).setText("15");
        // The tone card leads away from the main form, and back returns to it. The form must then
        // again show the warning for 15 %.
        editor.findViewById(R.id.mcvAlarmTone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = editor.findViewById(R.id.tvBatteryHealth);
        assertEquals(editor.getString(R.string.may_harm_battery), hint.getText().toString());
    }

    @Test
    public void cancelLeavesTheEditorWithoutStoring() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int before = alarms(app).size();
        ModifyAlarmActivity editor = open(null);
        // 8 is View.GONE, as for any new alarm.
        assertEquals(8, editor.findViewById(R.id.btnDelete).getVisibility());
        fill(editor, "33", 0, 10);
        // The back button leaves without saving; the pause after it gives a late write time to
        // show up.
        editor.findViewById(R.id.btnBack).performClick();
        assertTrue(editor.isFinishing());
        Thread.sleep(200);
        assertEquals(before, alarms(app).size());
    }
}
