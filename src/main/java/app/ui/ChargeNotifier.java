/*
 * Speaks the charge level when the first argument is true: invoke reads that argument as a
 * Boolean, ignores the second one and passes the speaker a sentence together with true. For
 * example, a percentage of 80 gives "Charge is 80 percent".
 */
package app.ui;

import app.alarm.data.AlarmDataHolder;

import alarm.AlarmSpeaker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChargeNotifier extends Lambda implements Function2 {
    public final AlarmDataHolder alarm;
    public final AlarmSpeaker speaker;

    public ChargeNotifier(AlarmSpeaker speaker, AlarmDataHolder alarm) {
        super(2);
        this.speaker = speaker;
        this.alarm = alarm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean ready = ((Boolean) obj).booleanValue();
        if (ready) {
            String message = "Charge is " + this.alarm.percentage + " percent";
            this.speaker.speak(message, true);
        }
        return Unit.INSTANCE;
    }
}
