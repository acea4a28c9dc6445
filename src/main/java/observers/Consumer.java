/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer, so the function can receive a
 * stream's items.
 */
package observers;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that hands each item to a Kotlin function. kind tells the users apart (0 the battery
 * alarm service, 1 the alarm screen, 2 the status tab); all of them only forward the item.
 */
public final class Consumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final Function1 function;

    public Consumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // The function's return value is discarded; every item is passed through unchanged.
        function.invoke(value);
    }
}
