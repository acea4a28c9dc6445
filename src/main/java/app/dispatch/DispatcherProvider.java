/*
 * A component factory that wraps an Executor registered in a ComponentContainer in an
 * ExecutorDispatcher. There are four shared instances. Kind 0 uses BlockingQualifier, 1 uses
 * InvalidatingView, 2 uses BackgroundQualifier, and 3 or any other value uses LiteQualifier.
 * create only forwards to createDispatcher, which reads the kind again to pick the qualifier. The
 * matching Executor must therefore already be registered under that qualifier before create is
 * called.
 */
package app.dispatch;

import components.Factory;
import components.Qualified;

import container.ComponentContainer;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.InvalidatingView;
import qualifiers.LiteQualifier;

public final class DispatcherProvider implements Factory {
    public static final DispatcherProvider BLOCKING_DISPATCHER = new DispatcherProvider(0);
    public static final DispatcherProvider LIGHTWEIGHT_DISPATCHER = new DispatcherProvider(1);
    public static final DispatcherProvider BACKGROUND_DISPATCHER = new DispatcherProvider(2);
    public static final DispatcherProvider LITE_DISPATCHER = new DispatcherProvider(3);
    /**
     * Selects the qualifier. Every value other than 0, 1 and 2 falls to the lite executor.
     */
    public final int kind;

    public DispatcherProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // All four cases make the same call, and the executor is actually chosen inside
        // createDispatcher.
        switch (kind) {
            case 0:
                return createDispatcher(container);
            case 1:
                return createDispatcher(container);
            case 2:
                return createDispatcher(container);
            default:
                return createDispatcher(container);
        }
    }

    // Wraps the executor bound to the qualifier that this kind selects.
    public final ExecutorDispatcher createDispatcher(ComponentContainer container) {
        switch (this.kind) {
            case 0: {
                Object obj = container.get(new Qualified(BlockingQualifier.class, Executor.class));
                // Fails at once if the container returns null for this key, so a missing binding
                // surfaces here rather than when work is dispatched.
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor = (Executor) obj;
                // Each call builds a new ExecutorDispatcher around whatever executor the container
                // returns.
                return new ExecutorDispatcher(executor);
            }
            case 1: {
                Object obj = container.get(new Qualified(InvalidatingView.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return new ExecutorDispatcher(executor);
            }
            case 2: {
                Object obj = container.get(new Qualified(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return new ExecutorDispatcher(executor);
            }
            default: {
                Object obj = container.get(new Qualified(LiteQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                Executor executor = (Executor) obj;
                return new ExecutorDispatcher(executor);
            }
        }
    }
}
