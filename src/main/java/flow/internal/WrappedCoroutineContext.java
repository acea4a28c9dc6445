/*
 * A `TaskContext` that pairs a context with a `Throwable` and forwards `fold`, `get`, `plus` and
 * `minusKey` unchanged to the wrapped context. The exception is only stored here and none of these
 * four methods reads it.
 */
package flow.internal;

import coroutines.ContextElement;
import coroutines.ContextKey;
import coroutines.TaskContext;
import functions.BinaryFunction;

public final class WrappedCoroutineContext implements TaskContext {
    public final TaskContext context;
    public final Throwable exception;

    public WrappedCoroutineContext(TaskContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // Folding sees only the wrapped context's elements; the wrapper adds none of its own.
        return this.context.fold(initial, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.context.get(key);
    }

    @Override
    public final TaskContext plus(TaskContext other) {
        // The result is the wrapped context's own, so the wrapper and its exception are not
        // carried into the new context.
        return this.context.plus(other);
    }

    @Override
    public final TaskContext minusKey(ContextKey key) {
        // Like `plus`, this returns an unwrapped context without the stored exception.
        return this.context.minusKey(key);
    }
}
