/*
 * One-argument callbacks for the sound screen, picked by the index fixed at construction. Index 0
 * reloads the tone list on a new thread and ignores its argument, 1 shows a playing flag on the
 * play button, 2 selects and previews a tone from the list, and any other index asks before
 * removing a tone. The play button's tag set by index 1 is the flag RingtoneClickListener reads to
 * choose between play and stop. Every branch returns Unit, except index 1, which returns null when
 * an icon cannot be loaded.
 */
package app.alarm.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.action.ConfirmAction;
import app.alarm.data.ToneListDataHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.rensario.battery.R;

import app.ui.ConfirmationDialog;

public final class ToneSelectionHandler extends Lambda implements Function1 {
    public final int index;
    public final AlarmSoundFragment owner;

    public ToneSelectionHandler(AlarmSoundFragment alarmSoundFragment, int index) {
        super(1);
        this.index = index;
        this.owner = alarmSoundFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        int i = this.index;
        AlarmSoundFragment alarmSoundFragment = this.owner;
        switch (i) {
            case 0:
                new Thread(new ToneListLoadRunnable(alarmSoundFragment)).start();
                break;
            case 1:
                // Switch the play button icon with the playing state
                Boolean bool = (Boolean) obj;
                // Speech reports from its own thread; the button changes on the main thread only.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Reposts itself to the main thread with the same flag and returns at once;
                    // the repost then takes the main-thread path.
                    alarmSoundFragment.requireActivity().runOnUiThread(() -> invoke(bool));
                    return result;
                }
                // The tag is set before the icon lookup, so the stored state flips even if the
                // drawable cannot be loaded.
                alarmSoundFragment.getBinding().playButton.setTag(bool);
                Unit iconResult = null;
                // True means playing, so the button shows pause; false shows play.
                if (bool.booleanValue()) {
                    Context context2 = alarmSoundFragment.requireContext();
                    Drawable drawable = ContextCompat.getDrawable(context2, R.drawable.ic_pause);
                    if (drawable != null) {
                        alarmSoundFragment.getBinding().playButton.setIcon(drawable);
                        iconResult = result;
                    }
                } else {
                    Context context3 = alarmSoundFragment.requireContext();
                    Drawable drawable = ContextCompat.getDrawable(context3, R.drawable.ic_play);
                    if (drawable != null) {
                        alarmSoundFragment.getBinding().playButton.setIcon(drawable);
                        iconResult = result;
                    }
                }
                return iconResult;
            case 2:
                ToneListDataHolder toneListDataHolder2 = (ToneListDataHolder) obj;
                Intrinsics.checkNotNullParameter(toneListDataHolder2, "it");
                // Both radios are cleared so the list tone is the only choice shown.
                alarmSoundFragment.getBinding().defaultToneRadio.setChecked(false);
                alarmSoundFragment.getBinding().speechRadio.setChecked(false);
                alarmSoundFragment.getBinding().selectedToneText.setText(toneListDataHolder2.toneName);
                Uri uri2 = toneListDataHolder2.toneUri;
                // A tone without a URI is still selected and named, but nothing plays.
                if (uri2 != null) {
                    Context context4 = alarmSoundFragment.requireContext();
                    alarmSoundFragment.soundPlayer.playUri(context4, uri2, false);
                    break;
                }
                break;
            default:
                ToneListDataHolder toneListDataHolder3 = (ToneListDataHolder) obj;
                Intrinsics.checkNotNullParameter(toneListDataHolder3, "it");
                // The tone travels with the confirm action; this branch removes nothing and only
                // opens the dialog.
                ConfirmationDialog.showConfirmation(alarmSoundFragment.requireContext(), "Remove tone", "Are you sure you want to remove this tone?", new ConfirmAction(alarmSoundFragment, 1, toneListDataHolder3));
                break;
        }
        return result;
    }
}
