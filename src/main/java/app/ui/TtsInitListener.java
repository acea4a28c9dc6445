/*
 * Forwards the TextToSpeech initialization result to onResult as two arguments: whether status
 * equals TextToSpeech.SUCCESS, and the raw status code. Callers therefore get both the flag and
 * the code.
 */
package app.ui;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Function2 onResult;

    public TtsInitListener(Function2 onResult) {
        this.onResult = onResult;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        Function2 callback = this.onResult;
        Intrinsics.checkNotNullParameter(callback, "$onResult");
        callback.invoke(Boolean.valueOf(status == TextToSpeech.SUCCESS), Integer.valueOf(status));
    }
}
