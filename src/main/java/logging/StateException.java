/*
 * IllegalStateException raised either with a message or wrapping a cause.
 */
package logging;

public final class StateException extends IllegalStateException {

    public StateException(String message) {
        super(message);
    }

    public StateException(Throwable e) {
        super(e);
    }
}
