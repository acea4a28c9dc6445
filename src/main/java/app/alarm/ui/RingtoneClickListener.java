/*
 * Handles taps on the sound screen by the index fixed at construction. Indices 0 and 1 open the
 * system ringtone picker or a document picker for audio through the fragment's pickerLauncher.
 * Indices 2 and 3 choose and preview the default tone or the spoken charge, 4 plays or stops the
 * current choice, and every other index toggles mute. The default radio, the speech radio and the
 * tone list act as one choice: picking a radio unchecks the other and clears the list highlight.
 * Two view tags carry state between taps: the play button's tag holds the playing flag, and the
 * volume bar's tag holds the level saved when muting.
 */
package app.alarm.ui;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import alarm.AlarmSpeaker;

import app.alarm.adapter.SoundAdapter;
import app.alarm.data.ToneListDataHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneClickListener implements View.OnClickListener {
    public final int index;
    public final AlarmSoundFragment owner;

    public RingtoneClickListener(AlarmSoundFragment alarmSoundFragment, int index) {
        this.index = index;
        this.owner = alarmSoundFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AlarmSoundFragment alarmSoundFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                // TYPE_ALL lists ringtone, notification and alarm sounds together, and
                // SHOW_DEFAULT adds the system default entry.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select tone");
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                // The picked tone comes back through the launcher's result callback, not here.
                alarmSoundFragment.pickerLauncher.launch(intent);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                // The audio wildcard limits the picker to audio files; the persistable grant flag
                // lets the chosen URI's read permission be persisted beyond this session.
                intent2.setType("audio/*");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                alarmSoundFragment.pickerLauncher.launch(intent2);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                Context context = alarmSoundFragment.requireContext();
                // The preview plays on every tap, even when the default tone is already chosen.
                alarmSoundFragment.soundPlayer.playDefaultTone(context, false);
                // Selection state changes only when this radio was not yet checked.
                if (!alarmSoundFragment.getBinding().defaultToneRadio.isChecked()) {
                    alarmSoundFragment.getBinding().defaultToneRadio.setChecked(true);
                    alarmSoundFragment.getBinding().speechRadio.setChecked(false);
                    alarmSoundFragment.getBinding().selectedToneText.setText(alarmSoundFragment.getBinding().defaultToneRadio.getText());
                    SoundAdapter soundAdapter = alarmSoundFragment.adapter;
                    // If the adapter has not been set yet, this throws
                    // UninitializedPropertyAccessException naming adapter, and the throw after it
                    // is never reached.
                    if (soundAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // -1 means no list row is selected, and notifyDataSetChanged redraws the rows
                    // so the old highlight disappears.
                    soundAdapter.selectedPosition = -1;
                    soundAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                // The spoken text embeds the alarm threshold; for example a threshold of 80 gives
                // Charge is 80 percent.
                String text = "Charge is " + alarmSoundFragment.alarm.percentage + " percent";
                alarmSoundFragment.soundPlayer.speak(text, false);
                // As in the default-tone branch, selection changes only when speech was not
                // already chosen.
                if (!alarmSoundFragment.getBinding().speechRadio.isChecked()) {
                    alarmSoundFragment.getBinding().speechRadio.setChecked(true);
                    alarmSoundFragment.getBinding().defaultToneRadio.setChecked(false);
                    alarmSoundFragment.getBinding().selectedToneText.setText(alarmSoundFragment.getBinding().speechRadio.getText());
                    SoundAdapter soundAdapter2 = alarmSoundFragment.adapter;
                    if (soundAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    soundAdapter2.selectedPosition = -1;
                    soundAdapter2.notifyDataSetChanged();
                    break;
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                // The play button's tag tells whether a sound is currently playing
                Object tag = alarmSoundFragment.getBinding().playButton.getTag();
                Boolean bool = null;
                // A missing or non-Boolean tag counts as not playing, so the first tap tries to
                // play.
                if (tag instanceof Boolean) {
                    bool = (Boolean) tag;
                }
                AlarmSpeaker soundPlayer = alarmSoundFragment.soundPlayer;
                if (bool == null || !bool.booleanValue()) {
                    // The radios win over the list: default tone first, then speech, and otherwise
                    // the adapter's selected tone.
                    if (alarmSoundFragment.getBinding().defaultToneRadio.isChecked()) {
                        soundPlayer.playDefaultTone(alarmSoundFragment.requireContext(), false);
                    } else if (alarmSoundFragment.getBinding().speechRadio.isChecked()) {
                        soundPlayer.speak("Charge is " + alarmSoundFragment.alarm.percentage + " percent", false);
                    } else {
                        SoundAdapter soundAdapter3 = alarmSoundFragment.adapter;
                        if (soundAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        ToneListDataHolder selectedTone = soundAdapter3.getSelectedTone();
                        // With no selected tone, or a tone without a URI, the tap does nothing.
                        if (selectedTone != null) {
                            Uri uri = selectedTone.toneUri;
                            if (uri != null) {
                                soundPlayer.playUri(alarmSoundFragment.requireContext(), uri, false);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    // A true tag stops playback; this branch does not change the tag itself.
                    soundPlayer.stop();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                // An enabled icon stands for sound on, so the branch mutes when the icon is
                // enabled and unmutes when it is not.
                boolean isOpen = alarmSoundFragment.getBinding().volumeSwitchIcon.isIconEnabled();
                alarmSoundFragment.getBinding().volumeSwitchIcon.setIconEnabled(!isOpen, false);
                if (isOpen) {
                    // Mute: remember the current volume in the tag
                    alarmSoundFragment.getBinding().volumeSeekBar.setTag(Integer.valueOf(alarmSoundFragment.getBinding().volumeSeekBar.getProgress()));
                    alarmSoundFragment.getBinding().volumeSeekBar.setProgress(0);
                    break;
                } else {
                    ProgressBar progressBar = alarmSoundFragment.getBinding().volumeSeekBar;
                    Object tag2 = alarmSoundFragment.getBinding().volumeSeekBar.getTag();
                    Integer num = null;
                    if (tag2 instanceof Integer) {
                        num = (Integer) tag2;
                    }
                    // Unmuting restores the saved level, or the default 70 if nothing audible was
                    // saved, so the bar moves and the volume follows the icon.
                    progressBar.setProgress(num != null && num.intValue() > 0 ? num.intValue() : 70);
                    break;
                }
        }
    }
}
