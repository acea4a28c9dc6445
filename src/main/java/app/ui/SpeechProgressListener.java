package app.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import alarm.AlarmSpeaker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Relays utterance events to the speaker's callback: start reports true, done and error report
 * false.
 */
public final class SpeechProgressListener extends UtteranceProgressListener {
    public final String text;
    public final boolean repeat;
    public final AlarmSpeaker speaker;

    public SpeechProgressListener(AlarmSpeaker speaker, boolean repeat, String text) {
        this.speaker = speaker;
        this.repeat = repeat;
        this.text = text;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String str) {
        // With repeat set, each finished utterance queues the same text again, flushing the queue,
        // under id "1". It loops for as long as utterances complete, and the false below is still
        // sent each time.
        if (this.repeat) {
            AlarmSpeaker alarmSpeaker = this.speaker;
            TextToSpeech textToSpeech = alarmSpeaker.tts;
            // tts must be non-null here; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(textToSpeech);
            Bundle bundle = alarmSpeaker.bundle;
            textToSpeech.speak(this.text, TextToSpeech.QUEUE_FLUSH, bundle, "1");
        }
        Function1 callback = this.speaker.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String str) {
        Function1 callback = this.speaker.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String str) {
        Function1 callback = this.speaker.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }
}
