/*
 * Reloads the tone screen's list of stored tones: the database is read on whatever thread runs it,
 * and the result is applied on the UI thread only if the fragment still has a view. It reads and
 * writes the fragment's adapter, alarm and binding, and touches them only inside the posted block.
 * ToneRemoveRunnable starts it on a new thread after a removal.
 */
package app.alarm.ui;

import android.app.Activity;

import app.alarm.data.ToneListDataHolder;
import app.alarm.types.ToneType;

import database.AppDatabase;

import java.util.List;

/**
 * Reads the added tones off the main thread and hands them to the tone screen's list on the main
 * thread. While neither radio is checked, the alarm's own custom tone is selected in the list.
 */
public final class ToneListLoadRunnable implements Runnable {
    public final AlarmSoundFragment owner;

    public ToneListLoadRunnable(AlarmSoundFragment alarmSoundFragment) {
        this.owner = alarmSoundFragment;
    }

    @Override
    public final void run() {
        AlarmSoundFragment alarmSoundFragment = this.owner;
        Activity activity = alarmSoundFragment.getActivity();
        // A detached fragment has no activity to open the database or post to, so nothing loads.
        if (activity == null) {
            return;
        }
        List<ToneListDataHolder> tones = AppDatabase.getInstance(activity).toneDao().getAll();
        activity.runOnUiThread(() -> {
            // The view can be gone by the time the post runs; the binding would then be unusable,
            // so the update is dropped.
            if (alarmSoundFragment.getView() == null) {
                return;
            }
            alarmSoundFragment.adapter.setItems(tones);
            // Reselects only when nothing is selected, the alarm's tone is custom and neither
            // radio is checked. After the selected tone is removed, ToneRemoveRunnable checks the
            // default radio first, so it is not reselected here.
            if (alarmSoundFragment.adapter.selectedPosition == -1 && alarmSoundFragment.alarm.toneDataHolder.toneType == ToneType.TYPE_CUSTOM
                    && !alarmSoundFragment.getBinding().defaultToneRadio.isChecked() && !alarmSoundFragment.getBinding().speechRadio.isChecked()) {
                for (int i = 0; i < tones.size(); i++) {
                    // toneInfo is compared with the URI's string form; the first matching row wins
                    // and the loop stops.
                    if (String.valueOf(tones.get(i).toneUri).equals(alarmSoundFragment.alarm.toneDataHolder.toneInfo)) {
                        alarmSoundFragment.adapter.selectedPosition = i;
                        alarmSoundFragment.adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }
}
