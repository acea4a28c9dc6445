/*
 * Holds `EmitReference.EMIT` as a three-argument function, with its arity checked once during
 * class initialization.
 */
package flow.internal;

import functions.TernaryFunction;
import lambdas.TypeChecks;

public abstract class EmitHolder {
    public static final TernaryFunction EMIT_REF;

    static {
        TernaryFunction reference = EmitReference.EMIT;
        TypeChecks.checkFunctionArity(3, reference);
        EMIT_REF = reference;
    }
}
