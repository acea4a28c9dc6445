/*
 * Removes a stored tone in two steps. The worker step deletes its row inside a transaction and
 * posts the second step to the UI thread. That step clears the list selection if it pointed at the
 * removed tone, switches the screen to the default tone and starts a reload of the list. Both
 * steps share the fragment and tone given to the constructor, and the fragment's adapter must be
 * set before the second step runs.
 */
package app.alarm.ui;

import alarm.ToneDao;

import app.alarm.adapter.SoundAdapter;
import app.alarm.data.ToneListDataHolder;

import database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * The argument order picks the step. Fragment first builds the removal step (0), which runs off the
 * main thread; tone first builds the follow-up step (1) for the UI thread.
 */
public final class ToneRemoveRunnable implements Runnable {
    /**
     * 0 for the delete step, 1 for the UI follow-up; set only by which constructor ran.
     */
    public final int index;
    public final ToneListDataHolder tone;
    public final AlarmSoundFragment owner;

    public ToneRemoveRunnable(AlarmSoundFragment alarmSoundFragment, ToneListDataHolder toneListDataHolder) {
        this.index = 0;
        this.owner = alarmSoundFragment;
        this.tone = toneListDataHolder;
    }

    public ToneRemoveRunnable(ToneListDataHolder toneListDataHolder, AlarmSoundFragment alarmSoundFragment) {
        this.index = 1;
        this.tone = toneListDataHolder;
        this.owner = alarmSoundFragment;
    }

    @Override
    public final void run() {
        int i = this.index;
        AlarmSoundFragment alarmSoundFragment = this.owner;
        ToneListDataHolder toneListDataHolder = this.tone;
        // Any index other than 0 runs the follow-up.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                Intrinsics.checkNotNullParameter(toneListDataHolder, "$it");
                // Delete the tone inside a transaction, then continue on the UI thread
                ToneDao dao = AppDatabase.getInstance(alarmSoundFragment.requireContext()).toneDao();
                dao.database.assertNotSuspendingTransaction();
                // The delete commits only if setTransactionSuccessful is reached; endTransaction
                // in finally closes the transaction either way, and an exception from the delete
                // still propagates.
                dao.database.beginTransaction();
                try {
                    dao.deleteAdapter.handle(toneListDataHolder);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                // Posted only after the transaction has ended; if the delete throws, the follow-up
                // never runs.
                alarmSoundFragment.requireActivity().runOnUiThread(new ToneRemoveRunnable(toneListDataHolder, alarmSoundFragment));
                return;
            default:
                Intrinsics.checkNotNullParameter(toneListDataHolder, "$it");
                Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
                SoundAdapter soundAdapter = alarmSoundFragment.adapter;
                if (soundAdapter == null) {
                    // This call always throws, so the following throw null is never reached; the
                    // same holds below.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Read on the UI thread after the delete has committed, so it reflects the
                // selection at that moment.
                ToneListDataHolder selectedTone = soundAdapter.getSelectedTone();
                // Tones are compared by id, not by instance.
                if (selectedTone != null && toneListDataHolder.id == selectedTone.id) {
                    SoundAdapter soundAdapter2 = alarmSoundFragment.adapter;
                    if (soundAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else {
                        // -1 clears the list selection, and any playing preview is stopped.
                        soundAdapter2.selectedPosition = -1;
                        soundAdapter2.notifyDataSetChanged();
                        alarmSoundFragment.soundPlayer.stop();
                    }
                    // The screen falls back to the default tone, as if its radio had been clicked.
                    alarmSoundFragment.getBinding().defaultToneRadio.setChecked(true);
                    // The label takes the radio's own text, so both always show the same wording.
                    alarmSoundFragment.getBinding().selectedToneText.setText(alarmSoundFragment.getBinding().defaultToneRadio.getText());
                }
                // Runs in every case, whether or not the selection was cleared.
                new Thread(new ToneListLoadRunnable(alarmSoundFragment)).start();
                return;
        }
    }
}
