/*
 * Builds the tone screen for the alarm passed in. onViewCreated creates an AlarmSpeaker for
 * previews, a SoundAdapter for the added tones and one numbered listener class per control,
 * filling the views from the alarm's ToneDataHolder before any listener is attached. onTonePicked
 * takes a picker's answer and opens the tone asynchronously, and ToneOnPreparedListener carries on
 * once it is prepared. The speaker lives from onViewCreated to onDestroyView, so the handlers that
 * use it work only while the view exists.
 */
package app.alarm.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import alarm.AlarmSpeaker;

import app.alarm.adapter.SoundAdapter;
import app.alarm.data.AlarmDataHolder;
import app.alarm.data.ToneDataHolder;
import app.alarm.types.ToneType;
import app.binding.ViewBindingFactory;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.rensario.battery.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.binding.AlarmTonesBinding;

/**
 * The tone screen of one alarm: the default tone, text-to-speech or a tone the user added, the
 * volume and a preview. It only shows the choice; the editor's save button reads it back.
 */
public final class AlarmSoundFragment extends Fragment {

    /**
     * Holds the KProperty that the binding delegate's getValue takes; filled once in the static
     * block.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The same object the caller passed; onViewCreated reads the tone settings it shows from it.
     */
    public final AlarmDataHolder alarm;
    public SoundAdapter adapter;
    public AlarmSpeaker soundPlayer;
    /**
     * Both pickers (system ringtones and audio files) answer here; a picked tone is added to the
     * list.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTonePicked);
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(9));

    static {
        KProperty[] delegatedProperties2 = new KProperty[1];
        delegatedProperties2[0] = Reflection.property1(new PropertyReference1Impl(AlarmSoundFragment.class, "binding", "getBinding()Lcom/rensario/battery/databinding/FragmentAlarmSoundBinding;", 0));
        delegatedProperties = delegatedProperties2;
    }

    public AlarmSoundFragment(AlarmDataHolder alarmDataHolder) {
        super(R.layout.fragment_alarm_sound);
        alarm = alarmDataHolder;
    }

    /**
     * For the fragment manager when it recreates the screen; it shows a fresh alarm.
     */
    public AlarmSoundFragment() {
        this(new AlarmDataHolder());
    }

    public final AlarmTonesBinding getBinding() {
        KProperty property = delegatedProperties[0];
        // Valid only while the fragment's view exists, since the delegate's binding follows the
        // view.
        return (AlarmTonesBinding) this.binding.getValue(this, property);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ToneDataHolder tone = alarm.toneDataHolder;
        soundPlayer = new AlarmSpeaker(requireContext());
        soundPlayer.callback = new ToneSelectionHandler(this, 1);
        // The engine starts asynchronously, so speech previews can only work once this handler
        // hears that it is ready.
        soundPlayer.initSpeech(new ToggleSwitchHandler(this, 1));
        // The speaker takes the saved volume before any preview, so the first preview plays at the
        // alarm's level rather than full.
        soundPlayer.setVolume(tone.volume);
        adapter = new SoundAdapter(new ToneSelectionHandler(this, 2), new ToneSelectionHandler(this, 3));
        getBinding().rvAlarmTones.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvAlarmTones.setAdapter(adapter);
        // Views are filled before listeners are attached, so setting initial values fires none of
        // them. A custom tone is selected in the list once the list has loaded.
        getBinding().defaultToneRadio.setChecked(tone.toneType == ToneType.TYPE_DEFAULT);
        getBinding().speechRadio.setChecked(tone.toneType == ToneType.TYPE_TTS);
        getBinding().selectedToneText.setText(tone.toneType == ToneType.TYPE_DEFAULT ? getBinding().defaultToneRadio.getText()
                : tone.toneType == ToneType.TYPE_TTS ? getBinding().speechRadio.getText() : tone.toneName);
        // The 0 to 1 volume maps onto the 0 to 100 bar: 0.75 gives 75, and 0.333 rounds to 33.
        int progress = Math.round(tone.volume * 100);
        getBinding().volumeSeekBar.setProgress(progress);
        getBinding().volumeSwitchIcon.setIconEnabled(progress != 0, false);
        // The tag starts as Boolean.FALSE, so handlers reading it never find null.
        getBinding().playButton.setTag(Boolean.FALSE);
        // Every control gets the same listener class, and its number picks the action.
        getBinding().fabPickTone.setOnClickListener(new RingtoneClickListener(this, 0));
        getBinding().fabPickFile.setOnClickListener(new RingtoneClickListener(this, 1));
        getBinding().mcvDefaultTone.setOnClickListener(new RingtoneClickListener(this, 2));
        getBinding().mcvTextToSpeech.setOnClickListener(new RingtoneClickListener(this, 3));
        getBinding().playButton.setOnClickListener(new RingtoneClickListener(this, 4));
        getBinding().volumeSwitchIcon.setOnClickListener(new RingtoneClickListener(this, 5));
        getBinding().volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        // Runs the handler's kind 0 once by hand, with null, after every view is wired.
        new ToneSelectionHandler(this, 0).invoke(null);
    }

    @Override
    public final void onDestroyView() {
        // The preview stops with the screen; the view is going, so nothing reports back to it.
        soundPlayer.callback = null;
        soundPlayer.release();
        super.onDestroyView();
    }

    /**
     * The ringtone picker answers with EXTRA_RINGTONE_PICKED_URI, the file picker with the data
     * URI (whose read grant is kept across reboots). The tone is opened to learn its length, and
     * ToneOnPreparedListener stores it.
     */
    public final void onTonePicked(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled picker, or one that returns no Intent, ends here silently with no message.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        // The ringtone picker's extra is checked first; only when it is absent is the data URI
        // read, which marks the pick as a file.
        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        boolean fromFile = uri == null;
        if (fromFile) {
            uri = data.getData();
        }
        if (uri == null) {
            new ToneMessageRunnable(this, 2).run();
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            if (fromFile) {
                // Throws SecurityException when the URI offers no persistable grant; the catch
                // then releases the player and shows the message.
                requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            mediaPlayer.setDataSource(requireContext(), uri);
            // On success the listener owns the player from here on; this method keeps no reference
            // to it.
            mediaPlayer.setOnPreparedListener(new ToneOnPreparedListener(this, uri, fromFile));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Only failures thrown while setting up are caught here; a tone that fails later while
            // preparing never reaches this block.
            mediaPlayer.release();
            new ToneMessageRunnable(this, 2).run();
        }
    }
}
