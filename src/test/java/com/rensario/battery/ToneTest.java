/*
 * Exercises the alarm editor's tone and vibration screens end to end: choosing text-to-speech with
 * a volume, picking files and ringtones through faked system pickers, refusing a duplicate,
 * removing tones after a confirm dialog, and the mute toggle. Stored data is read through the tone
 * DAO on a separate thread, and each check polls while idling the main looper so background writes
 * can post their results. Alarms are saved through EditorTest's editor and found again by their
 * percentage, which keeps each test's alarm apart from the rest.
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
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneListDataHolder;
import app.alarm.types.VibrationPattern;
import app.alarm.types.ToneType;
import app.alarm.ui.AlarmVibrationFragment;
import app.alarm.ui.AlarmSoundFragment;

import com.github.zagum.switchicon.SwitchIconView;
import com.rensario.battery.ui.modify_alarm.ModifyAlarmActivity;
import com.rm.rmswitch.RMSwitch;

import database.AppDatabase;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ToneTest extends AppTest {

    static List<ToneListDataHolder> tones(Application app) throws Exception {
        // Runs the DAO query on its own thread and blocks for the result, so the test thread waits
        // without running the query itself.
        return Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).toneDao().getAll()).get();
    }

    /** Waits until the stored tones number count, running the main looper meanwhile. */
    static List<ToneListDataHolder> awaitTones(Application app, int count) throws Exception {
        List<ToneListDataHolder> tones = tones(app);
        // At most 100 rounds of 30 ms, about 3 s. The last list is returned even if the count
        // never matches, so the caller's size assertion reports the failure.
        for (int i = 0; i < 100 && tones.size() != count; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            tones = tones(app);
        }
        return tones;
    }

    /**
     * About 300 ms of sleeping and idling, which gives background work time to finish and post its
     * UI updates.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Fragment shown(ModifyAlarmActivity editor) {
        // Idling first commits any pending fragment transaction, so mainFrame holds the screen
        // just navigated to.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    static AlarmSoundFragment openTones(ModifyAlarmActivity editor) {
        editor.findViewById(R.id.mcvAlarmTone).performClick();
        return (AlarmSoundFragment) shown(editor);
    }

    /** Answers the tone screen's picker as the system picker would. */
    static void pick(ModifyAlarmActivity editor, Intent result) throws Exception {
        // No system picker runs under Robolectric, so the recorded request is answered directly
        // with RESULT_OK and the given data.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    static RecyclerView toneList(ModifyAlarmActivity editor) {
        RecyclerView list = editor.findViewById(R.id.rvAlarmTones);
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt returns null. The 1080×1920 frame is big enough for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void ttsWithAVolumeAndARepeatedPatternAreStoredOnSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModifyAlarmActivity editor = EditorTest.addFromTab();
        ((EditText) editor.findViewById(R.id.etPercentage)).setText("62");

        AlarmSoundFragment tones = openTones(editor);
        editor.findViewById(R.id.mcvTextToSpeech).performClick();
        assertTrue(((RadioButton) editor.findViewById(R.id.rbTextToSpeech)).isChecked());
        assertFalse(((RadioButton) editor.findViewById(R.id.rbDefaultTone)).isChecked());
        ((SeekBar) editor.findViewById(R.id.volumeSeekBar)).setProgress(40);
        // Volume is progress / 100, so 40 gives 0.4.
        assertEquals(0.4f, tones.soundPlayer.volume, 0.001f);
        // On a sub-screen, btnCreate confirms the choice and returns to the main editor; only a
        // press on the main editor saves the alarm.
        editor.findViewById(R.id.btnCreate).performClick();
        assertTrue(shown(editor) instanceof app.alarm.ui.ModifyAlarmFragment);
        assertEquals("Text to speech", ((TextView) editor.findViewById(R.id.tvAlarmTone)).getText().toString());

        editor.findViewById(R.id.mcvVibration).performClick();
        assertTrue(shown(editor) instanceof AlarmVibrationFragment);
        RecyclerView patterns = editor.findViewById(R.id.rvVibrations);
        patterns.measure(0, 0);
        patterns.layout(0, 0, 1080, 1920);
        // The row is found by the enum's ordinal, so this relies on the list showing the patterns
        // in enum order.
        patterns.getChildAt(VibrationPattern.TYPE_LONG.ordinal()).performClick();
        ((RMSwitch) editor.findViewById(R.id.switchRepeatVibration)).setChecked(true);
        editor.findViewById(R.id.btnCreate).performClick();
        assertEquals("Long", ((TextView) editor.findViewById(R.id.tvVibration)).getText().toString());

        // Third press, now on the main editor: this one saves.
        editor.findViewById(R.id.btnCreate).performClick();
        List<AlarmDataHolder> alarms = EditorTest.await(app, list -> EditorTest.find(list, 62) != null);
        AlarmDataHolder stored = EditorTest.find(alarms, 62);
        assertNotNull(stored);
        assertEquals(ToneType.TYPE_TTS, stored.toneDataHolder.toneType);
        assertEquals(0.4f, stored.toneDataHolder.volume, 0.001f);
        assertTrue(stored.toneDataHolder.isEnabled);
        assertEquals(VibrationPattern.TYPE_LONG, stored.vibrationDataHolder.vibrationPattern);
        assertTrue(stored.vibrationDataHolder.repeatVibration);
    }

    @Test
    public void aPickedToneIsAddedOnceAndRemovedAfterConfirming() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri file = Uri.parse("file:///sdcard/Music/beep.mp3");
        // Registers a 1500 ms duration and no preparation delay for this source, so the shadow
        // MediaPlayer can prepare it; that duration is what gets stored.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, file), new ShadowMediaPlayer.MediaInfo(1500, 0));
        ModifyAlarmActivity editor = EditorTest.addFromTab();
        openTones(editor);

        editor.findViewById(R.id.fabPickFile).performClick();
        // fabPickFile results carry the chosen file as the intent's data; fabPickTone results
        // carry it in EXTRA_RINGTONE_PICKED_URI.
        pick(editor, new Intent().setData(file));
        List<ToneListDataHolder> stored = awaitTones(app, 1);
        assertEquals(1, stored.size());
        assertEquals(file, stored.get(0).toneUri);
        assertEquals("beep.mp3", stored.get(0).toneName);
        assertEquals(1500, stored.get(0).duration);
        settle();
        assertEquals(1, toneList(editor).getAdapter().getItemCount());

        // The same tone again is refused.
        editor.findViewById(R.id.fabPickFile).performClick();
        pick(editor, new Intent().setData(file));
        // The duplicate check runs in the background, so up to 100 settle rounds pass before the
        // toast text is asserted.
        for (int i = 0; i < 100 && !"Tone already exists".equals(ShadowToast.getTextOfLatestToast()); i++) {
            settle();
        }
        assertEquals("Tone already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tones(app).size());

        // Removing it asks first, then deletes the row.
        toneList(editor).getChildAt(0).findViewById(R.id.btnRemove).performClick();
        // The remove button only opens a dialog; nothing is deleted until mbConfirm is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.mbConfirm).performClick();
        assertEquals(0, awaitTones(app, 0).size());
        settle();
        assertEquals(0, toneList(editor).getAdapter().getItemCount());
    }

    @Test
    public void aCustomToneIsStoredWithItsUriAndRemovingItFallsBackToTheDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri ringtone = Uri.parse("content://media/internal/audio/media/7");
        // A 900 ms duration is registered for the content URI, as for the file in the previous
        // test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(900, 0));
        ModifyAlarmActivity editor = EditorTest.addFromTab();
        ((EditText) editor.findViewById(R.id.etPercentage)).setText("64");
        AlarmSoundFragment tones = openTones(editor);

        editor.findViewById(R.id.fabPickTone).performClick();
        pick(editor, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ringtone));
        assertEquals(1, awaitTones(app, 1).size());
        settle();
        // Clicking the row selects the tone and clears the default radio button.
        toneList(editor).getChildAt(0).performClick();
        assertFalse(((RadioButton) editor.findViewById(R.id.rbDefaultTone)).isChecked());
        assertEquals(ringtone, tones.adapter.getSelectedTone().toneUri);

        // Removing the selected tone falls back to the default tone.
        toneList(editor).getChildAt(0).findViewById(R.id.btnRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mbConfirm).performClick();
        assertEquals(0, awaitTones(app, 0).size());
        settle();
        assertTrue(((RadioButton) editor.findViewById(R.id.rbDefaultTone)).isChecked());
        // -1 is the adapter's "no row selected" position once the default is active again.
        assertEquals(-1, tones.adapter.selectedPosition);

        // Picked again and kept: the alarm stores the tone's URI.
        editor.findViewById(R.id.fabPickTone).performClick();
        pick(editor, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ringtone));
        assertEquals(1, awaitTones(app, 1).size());
        settle();
        toneList(editor).getChildAt(0).performClick();
        // Confirms the tone screen and returns to the main editor; shown() then idles so the next
        // press lands on that editor.
        editor.findViewById(R.id.btnCreate).performClick();
        shown(editor);
        editor.findViewById(R.id.btnCreate).performClick();
        AlarmDataHolder stored = EditorTest.find(EditorTest.await(app, list -> EditorTest.find(list, 64) != null), 64);
        assertEquals(ToneType.TYPE_CUSTOM, stored.toneDataHolder.toneType);
        // A custom tone is stored as its URI string.
        assertEquals(ringtone.toString(), stored.toneDataHolder.toneInfo);
    }

    @Test
    public void unmutingWithNothingSavedGivesAnAudibleVolume() throws Exception {
        ModifyAlarmActivity editor = EditorTest.addFromTab();
        AlarmSoundFragment tones = openTones(editor);
        SeekBar volume = editor.findViewById(R.id.volumeSeekBar);
        SwitchIconView icon = editor.findViewById(R.id.volumeSwitchIcon);
        // Progress 0 turns the switch icon off.
        volume.setProgress(0);
        assertFalse(icon.isIconEnabled());
        // Unmuting from 0 with no earlier volume saved must not restore 0; the test only requires
        // a positive progress, and the player volume is progress / 100.
        icon.performClick();
        assertTrue(icon.isIconEnabled());
        assertTrue(volume.getProgress() > 0);
        assertEquals(volume.getProgress() / 100f, tones.soundPlayer.volume, 0.001f);
    }
}
