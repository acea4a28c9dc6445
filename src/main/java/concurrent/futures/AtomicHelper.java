/*
 * Implements the `HelperBase` operations on future internals through `AtomicReferenceFieldUpdater`
 * instances supplied by the caller. The five updaters cover a wait node's thread and next fields
 * and a future's waiters, listeners and value. The links are written with `lazySet`, and the three
 * future fields are changed by compare-and-set.
 */
package concurrent.futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import helpers.HelperBase;

public final class AtomicHelper extends HelperBase {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    public AtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(WaitNode waiter, WaitNode next) {
        // `lazySet` stores without a full memory fence, so other threads may see the new link
        // later than they would see a volatile write.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaitNode waiter, Thread thread) {
        // Same ordered but unfenced store as `setNext`, applied to the node's thread field.
        this.threadUpdater.lazySet(waiter, thread);
    }

    // The compare-and-set is retried while the field still holds the expected value.
    @Override
    public final boolean compareAndSetListeners(BaseFuture future, ExecutionNode expect, ExecutionNode update) {
        while (!this.listenersUpdater.compareAndSet(future, expect, update)) {
            // The comparison is by reference. A false result from these loops therefore means the
            // field now holds a different object than `expect`.
            if (this.listenersUpdater.get(future) != expect) {
                return false;
            }
        }
        // Reached only after this thread's own `compareAndSet` succeeded.
        return true;
    }

    @Override
    public final boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
        while (!this.valueUpdater.compareAndSet(future, expect, update)) {
            if (this.valueUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean compareAndSetWaiters(BaseFuture future, WaitNode expect, WaitNode update) {
        while (!this.waitersUpdater.compareAndSet(future, expect, update)) {
            if (this.waitersUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
