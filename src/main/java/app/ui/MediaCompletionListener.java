/*
 * When a MediaPlayer completes, passes false to the owning AlarmSpeaker's callback to signal that
 * playback has ended. The callback is read at completion time, so a null one is skipped and a
 * replaced one gets the call.
 */
package app.ui;

import android.media.MediaPlayer;

import alarm.AlarmSpeaker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AlarmSpeaker owner;

    public MediaCompletionListener(AlarmSpeaker owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AlarmSpeaker speaker = this.owner;
        Intrinsics.checkNotNullParameter(speaker, "this$0");
        Function1 callback = speaker.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }
}
