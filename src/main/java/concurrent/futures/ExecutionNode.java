/*
 * A linked-list node pairing a listener task with the executor that runs it; only `next` can
 * change after construction.
 */
package concurrent.futures;

import java.util.concurrent.Executor;

import executors.ListenerExecutor;
import runnables.ListenerTask;

public final class ExecutionNode {
    /**
     * Shared node with null task and executor, recognisable by identity as a marker distinct from
     * any real listener.
     */
    public static final ExecutionNode empty = new ExecutionNode((ListenerTask) null, (ListenerExecutor) null);
    public final Executor executor;
    public ExecutionNode next;
    public final Runnable task;

    public ExecutionNode(ListenerTask runnable, ListenerExecutor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}
