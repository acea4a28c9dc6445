/*
 * A `HelperBase` that performs the same future-field updates as `AtomicHelper` by locking on the
 * future itself instead of using field updaters. Each compare-and-set checks the field by
 * reference under the future's monitor and writes only on a match. That makes it atomic only with
 * respect to other code that also locks the same future. `setThread` and `setNext` are plain
 * writes without a lock. No class is treated as a record, and the record methods throw if called.
 */
package concurrent.futures;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import helpers.HelperBase;

public final class SynchronizedHelper extends HelperBase {
    @Override
    public boolean isRecord(Class cls) {
        // Because nothing counts as a record here, the record accessor methods below have nothing
        // valid to return and throw.
        return false;
    }

    @Override
    public void setNext(WaitNode waiter, WaitNode next) {
        waiter.next = next;
    }

    @Override
    public void setThread(WaitNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public boolean compareAndSetListeners(BaseFuture future, ExecutionNode expect, ExecutionNode update) {
        // Code that touches `listeners` without synchronizing on the same future is not excluded
        // by this lock.
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetWaiters(BaseFuture future, WaitNode expect, WaitNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public Method recordAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Constructor canonicalConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public String[] componentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
