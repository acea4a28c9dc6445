package app.rx.functions;

import u2.o_2;

import w4.e_2;

/**
 * Being abstract, it cannot be instantiated directly; it only holds shared instances.
 */
public abstract class Functions {

    /**
     * Shared action that does nothing.
     */
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    public static final o_2 DEFAULT_VALUE = new o_2(29, null);

    /**
     * Error consumer that wraps each error before reporting it.
     */
    public static final ErrorConsumer ERROR_CONSUMER = new ErrorConsumer(2);

    public static final e_2 DEFAULT_FUNCTION = new e_2();

}
