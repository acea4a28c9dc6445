/*
 * A function reference to `Collector.emit`: `apply` receives the collector, the value and a
 * continuation, and forwards the call with the continuation cast to `Resumable`.
 */
package flow.internal;

import coroutines.Resumable;
import flow.Collector;
import functions.TernaryFunction;
import lambdas.FunctionRef;

public final class EmitReference extends FunctionRef implements TernaryFunction {
    /**
     * The arguments describe the target: arity 3, owner `Collector`, name "emit" and its JVM
     * signature.
     */
    public static final EmitReference EMIT = new EmitReference(3, Collector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object apply(Collector collector, Object obj, Object obj2) {
        // A third argument that is not a `Resumable` fails here with `ClassCastException`.
        return collector.emit(obj, (Resumable) obj2);
    }

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
