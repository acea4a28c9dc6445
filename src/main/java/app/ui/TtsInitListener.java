package app.ui;

import android.speech.tts.TextToSpeech;

import app.error.KotlinIntrinsics;

import callbacks.TwoArgCallback;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TwoArgCallback onResult;

    public TtsInitListener(TwoArgCallback onResult) {
        this.onResult = onResult;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        TwoArgCallback callback = this.onResult;
        KotlinIntrinsics.checkNotNullParameter(callback, "$onResult");
        callback.invoke(Boolean.valueOf(status == 0), Integer.valueOf(status));
    }
}
