/*
 * Serves as both the subscribe callback and the cancel Action of one battery stream, so the two
 * halves meet only through receiverRef. subscribe wraps emitter.onNext in a DispatchReceiver and
 * registers it; run takes that receiver back out and unregisters it. Both work under the
 * receiverRef lock, so a receiver is registered and removed at most once.
 */
package events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.listener.BatteryListener;
import app.receiver.DispatchReceiver;

import battery.BatteryState;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Ref;

/**
 * The battery stream's source and its cancel action, sharing the receiver through receiverRef:
 * subscribing registers an ACTION_BATTERY_CHANGED receiver that emits a BatteryState for each
 * broadcast, and running the action unregisters it.
 */
public final class BatteryEventSource implements FlowableOnSubscribe<BatteryState>, Action {
    public final Context context;
    /**
     * Holds the registered receiver while the stream is live. It is null before subscribe and
     * after run.
     */
    public final Ref.ObjectRef<Object> receiverRef;

    public BatteryEventSource(Context context, Ref.ObjectRef<Object> receiverRef) {
        this.context = context;
        this.receiverRef = receiverRef;
    }

    @Override
    public final void subscribe(FlowableEmitter<BatteryState> emitter) {
        // Built before taking the lock; if the stream turns out to be cancelled, this receiver is
        // simply dropped unregistered.
        DispatchReceiver receiver = new DispatchReceiver((BatteryListener) emitter::onNext, 1);
        // Subscribing runs on a worker thread and cancelling on the main thread: one at a time,
        // and a stream cancelled first registers nothing.
        synchronized (receiverRef) {
            if (emitter.isCancelled()) {
                return;
            }
            // Stored before registering, so run, waiting on the same lock, always finds exactly
            // the receiver it has to remove.
            receiverRef.element = receiver;
            // BATTERY_CHANGED is sticky, so the current reading arrives right after registering.
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    @Override
    public final void run() {
        synchronized (receiverRef) {
            Object receiver = receiverRef.element;
            // Null means nothing was registered or it is already gone. The field is cleared first,
            // so a second run never calls unregisterReceiver again, which would throw
            // IllegalArgumentException for an unknown receiver.
            if (receiver != null) {
                receiverRef.element = null;
                context.unregisterReceiver((BroadcastReceiver) receiver);
            }
        }
    }
}
