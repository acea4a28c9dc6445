package app.ui;

import app.alarm.data.AlarmDataHolder;

import alarm.AlarmSpeaker;

import callbacks.TwoArgCallback;

import lambdas.LambdaBase;

import results.NoValue;

import text.TextConcat;

/**
 * Used as the text-to-speech init callback. The status argument is unboxed but ignored. Speech
 * happens only when init succeeded. Example: a percentage of 85 speaks "Charge is 85 percent".
 */
public final class ChargeNotifier extends LambdaBase implements TwoArgCallback {
    public final AlarmDataHolder batteryInfo;
    public final AlarmSpeaker speaker;

    public ChargeNotifier(AlarmSpeaker speaker, AlarmDataHolder batteryInfo) {
        this.speaker = speaker;
        this.batteryInfo = batteryInfo;
        super(2);
    }

    @Override // callbacks.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        boolean ready = ((Boolean) obj).booleanValue();
        ((Number) obj2).intValue();
        if (ready) {
            String message = TextConcat.concat("Charge is ", this.batteryInfo.percentage, " percent");
            this.speaker.speak(message, true);
        }
        return NoValue.INSTANCE;
    }
}
