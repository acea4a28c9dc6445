/*
 * A `BaseFuture` whose pending description reads the `Completer` through the holder's reference,
 * reporting either its tag or, when the reference yields null, that the future will fail.
 */
package concurrent.futures;

public final class CompleterToString extends BaseFuture {
    public final CompleterHolder reference;

    public CompleterToString(CompleterHolder holder) {
        this.reference = holder;
    }

    @Override
    public final String describePending() {
        Completer completer = (Completer) this.reference.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
