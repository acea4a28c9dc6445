/*
 * A shared, stateless `Resumable` whose context is always `EmptyTaskContext` and whose
 * `resumeWith` discards whatever it receives, including failures.
 */
package flow.internal;

import coroutines.EmptyTaskContext;
import coroutines.Resumable;
import coroutines.TaskContext;

public final class EmptyContinuation implements Resumable {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final TaskContext getContext() {
        return EmptyTaskContext.INSTANCE;
    }

    // Results are ignored.
    @Override
    public final void resumeWith(Object obj) {
    }
}
