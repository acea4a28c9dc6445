package flow.internal;

import functions.BinaryFunction;
import lambdas.ArityLambda;

public final class CountLambda extends ArityLambda implements BinaryFunction {
    public static final CountLambda INSTANCE = new CountLambda(2);

    // Adds one to the running count for each element.
    @Override
    public final Object combine(Object obj, Object obj2) {
        // The element argument is ignored and the accumulator must be a Number; for example, 4
        // becomes 5.
        return Integer.valueOf(((Number) obj).intValue() + 1);
    }

    public CountLambda(int arity) {
        super(arity);
    }
}
