/*
 * Owns at most one MediaPlayer and one TextToSpeech engine at a time, sending every sound to the
 * alarm stream at the shared volume field. Starting either kind of sound first stops the other:
 * speak releases the tone, and playUri calls stop. initSpeech must run before speak, or speak does
 * nothing. After release only the tone path works until initSpeech is called again. The owner sets
 * callback, and stop invokes it with false.
 */
package alarm;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import app.ui.MediaCompletionListener;
import app.ui.MediaPreparedListener;
import app.ui.SpeechProgressListener;
import app.ui.TtsInitListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Plays an alarm's sound: a tone through MediaPlayer on the alarm stream, or text through
 * TextToSpeech on the alarm stream, both at volume (0 to 1). callback hears true when playing
 * starts and false when it ends. The ringing alarm and the tone screen's preview both use it.
 */
public final class AlarmSpeaker {
    public final Context context;
    public TextToSpeech tts;
    public Bundle bundle;
    public Function1<? super Boolean, Unit> callback;
    public MediaPlayer mediaPlayer;
    /**
     * Range 0 to 1, the scale both MediaPlayer.setVolume and KEY_PARAM_VOLUME take; starts at
     * full.
     */
    public float volume = 1.0f;

    public AlarmSpeaker(Context context) {
        this.context = context;
    }

    /**
     * Starts the speech engine; onInit gets (ready, status) once it is up, and speak works after.
     */
    public final void initSpeech(Function2 onInit) {
        tts = new TextToSpeech(context, new TtsInitListener(onInit));
    }

    /**
     * Speaks text; with repeat the text is spoken again each time it ends, until stop.
     */
    public final void speak(String text, boolean repeat) {
        // A playing tone is released before speaking so the two never sound together.
        stopTone();
        TextToSpeech textToSpeech = tts;
        // Before initSpeech, or after release, tts is null and the call is dropped silently.
        if (textToSpeech == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_ALARM);
        bundle = params;
        // Each call installs a new listener carrying this call's repeat flag and text, replacing
        // the previous one.
        textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(this, repeat, text));
        // QUEUE_FLUSH drops anything the engine still had queued; every utterance reuses the id
        // "1".
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, "1");
    }

    /**
     * The app's default tone is the device's default alarm sound.
     */
    public final void playDefaultTone(Context context, boolean loop) {
        playUri(context, Settings.System.DEFAULT_ALARM_ALERT_URI, loop);
    }

    public final void playUri(Context context, Uri uri, boolean loop) {
        // stop invokes callback with false even when nothing was playing, so a new tone first
        // reports the end of the old sound.
        stop();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            // Audio attributes are set before the data source and prepareAsync, which MediaPlayer
            // requires for them to take effect.
            player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
            player.setDataSource(context, uri);
            player.setVolume(volume, volume);
            // With loop true the tone repeats until stopped; with false it plays once and the
            // completion listener fires at its end.
            player.setLooping(loop);
            player.setOnPreparedListener(new MediaPreparedListener(this));
            player.setOnCompletionListener(new MediaCompletionListener(this));
            // Preparation finishes later and is reported to the prepared listener; a failure
            // during it does not reach the catch below.
            player.prepareAsync();
        } catch (Exception e) {
            // A tone that can't be opened plays nothing; an alarm still vibrates and shows.
            player.release();
            mediaPlayer = null;
        }
    }

    /**
     * A playing tone changes at once; speech takes the volume at its next utterance.
     */
    public final void setVolume(float volume) {
        // The stored value is also what the next speak and playUri use.
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public final void stop() {
        stopTone();
        // stop only halts the current utterance; the engine stays bound, so speak still works.
        if (tts != null) {
            tts.stop();
        }
        if (callback != null) {
            callback.invoke(false);
        }
    }

    /**
     * Stops and frees the tone player and the speech engine; the speaker can't speak afterwards,
     * and no utterance that was still speaking reports back to it.
     */
    public final void release() {
        stop();
        if (tts != null) {
            tts.setOnUtteranceProgressListener(null);
            tts.shutdown();
            // Cleared so a later speak returns early instead of using a shut-down engine.
            tts = null;
        }
    }

    /**
     * A released MediaPlayer can't be reused, so the field is cleared and playUri always builds a
     * new player.
     */
    private void stopTone() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
