/*
 * Carries the fragment, URI and from-file flag to the point where MediaPlayer reports it is
 * prepared. The work runs in ToneStoreRunnable on its own thread, so the prepared callback returns
 * immediately.
 */
package app.alarm.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Once the player is prepared, hands the fragment, URI, from-file flag and player to a new thread.
 */
public final class ToneOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AlarmSoundFragment owner;
    public final Uri uri;
    public final boolean fromFile;

    public ToneOnPreparedListener(AlarmSoundFragment alarmSoundFragment, Uri uri, boolean fromFile) {
        this.owner = alarmSoundFragment;
        this.uri = uri;
        this.fromFile = fromFile;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        boolean fromFile = this.fromFile;
        AlarmSoundFragment alarmSoundFragment = this.owner;
        // Both checks throw if the stored fragment or URI is null, before any thread starts.
        Intrinsics.checkNotNullParameter(alarmSoundFragment, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        new Thread(new ToneStoreRunnable(alarmSoundFragment, uri, fromFile, mediaPlayer)).start();
    }
}
