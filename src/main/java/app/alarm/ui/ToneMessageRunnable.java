/*
 * Runs one of three actions chosen by the index fixed at construction: 0 shows a duplicate-tone
 * toast, 1 reloads the tone list, and every other index shows a ringtone-pick failure toast. Both
 * toasts get the context through requireContext, which throws if the fragment is detached.
 */
package app.alarm.ui;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToneMessageRunnable implements Runnable {
    public final int index;
    public final AlarmSoundFragment owner;

    public ToneMessageRunnable(AlarmSoundFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.index;
        AlarmSoundFragment fragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Toast.makeText(fragment.requireContext(), "Tone already exists", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts the same thread task as ToneSelectionHandler index 0 and the end of
                // ToneRemoveRunnable.
                new Thread(new ToneListLoadRunnable(fragment)).start();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 2 and any other unmatched index land here.
                Toast.makeText(fragment.requireContext(), "Failed to pick ringtone", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
