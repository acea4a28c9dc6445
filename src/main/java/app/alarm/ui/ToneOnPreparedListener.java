package app.alarm.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Once the player is prepared, hands the fragment, URI, looping flag and player to a new thread.
 */
public final class ToneOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AlarmSoundFragment owner;
    public final Uri uri;
    public final boolean looping;

    public ToneOnPreparedListener(AlarmSoundFragment alarmSoundFragment, Uri uri, boolean looping) {
        this.owner = alarmSoundFragment;
        this.uri = uri;
        this.looping = looping;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        boolean looping = this.looping;
        AlarmSoundFragment alarmSoundFragment = this.owner;
        Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        // A fresh thread per prepare; nothing here waits for it or stops it.
        new Thread(new ToneStoreRunnable(alarmSoundFragment, uri, looping, mediaPlayer)).start();
    }
}
