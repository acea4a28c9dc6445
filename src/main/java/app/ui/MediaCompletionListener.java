package app.ui;

import android.media.MediaPlayer;

import alarm.AlarmSpeaker;

import app.error.KotlinIntrinsics;

import callbacks.OneArgCallback;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AlarmSpeaker owner;

    public MediaCompletionListener(AlarmSpeaker owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AlarmSpeaker speaker = this.owner;
        KotlinIntrinsics.checkNotNullParameter(speaker, "this$0");
        OneArgCallback callback = (OneArgCallback) speaker.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }
}
