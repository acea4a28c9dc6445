/*
 * Starts playback as soon as a MediaPlayer is prepared, then passes true to the owning
 * AlarmSpeaker's callback, which is read at that moment and skipped when null. start() runs first,
 * so true is sent only after start() has returned.
 */
package app.ui;

import android.media.MediaPlayer;

import alarm.AlarmSpeaker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AlarmSpeaker owner;

    public MediaPreparedListener(AlarmSpeaker owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AlarmSpeaker speaker = this.owner;
        Intrinsics.checkNotNullParameter(speaker, "this$0");
        mediaPlayer.start();
        Function1 callback = speaker.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }
}
