/*
 * A `CancellationException` that carries the `Collector` which ended a flow early, with a fixed
 * message and an empty stack trace.
 */
package flow.internal;

import java.util.concurrent.CancellationException;

import flow.Collector;

public final class FlowAbortException extends CancellationException {
    /**
     * Marked transient, so the collector is dropped if the exception is serialized.
     */
    public final transient Collector continuation;

    public FlowAbortException(Collector collector) {
        super("Flow was aborted, no more elements needed");
        this.continuation = collector;
    }

    // Only signals early termination, so no stack trace is captured.
    @Override
    public final Throwable fillInStackTrace() {
        // An empty array is stored instead of walking the stack, so `getStackTrace` returns no
        // frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
