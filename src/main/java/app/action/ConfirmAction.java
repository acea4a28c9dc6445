/*
 * A Kotlin Function0 that a confirmation dialog runs on Confirm. owner and item are untyped and
 * cast by kind only when invoked: for kind 1, owner must be an AlarmSoundFragment and item a
 * ToneListDataHolder, or the cast throws ClassCastException. Any other kind does nothing and still
 * returns Unit.
 */
package app.action;

import app.alarm.data.ToneListDataHolder;
import app.alarm.ui.AlarmSoundFragment;
import app.alarm.ui.ToneRemoveRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What a confirmation dialog runs on Confirm, chosen by kind. 1: remove a tone from the tone
 * screen's list, off the main thread.
 */
public final class ConfirmAction extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object item;

    public ConfirmAction(Object owner, int kind, Object item) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // A new thread per confirm keeps the removal off the caller's thread.
                new Thread(new ToneRemoveRunnable((AlarmSoundFragment) this.owner, (ToneListDataHolder) this.item)).start();
                break;
        }
        return Unit.INSTANCE;
    }
}
