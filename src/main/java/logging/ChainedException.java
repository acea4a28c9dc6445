/*
 * Unchecked exception that keeps both a message and its underlying cause.
 */
package logging;

public final class ChainedException extends RuntimeException {

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
