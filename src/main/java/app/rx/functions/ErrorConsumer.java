package app.rx.functions;

import androidx.annotation.NonNull;

import logging.d_2;

import d8.b_2;

import app.error.a_2;

/**
 * kind is public and mutable, so changing it switches how later errors are reported, including on
 * the shared Functions.ERROR_CONSUMER.
 */
public final class ErrorConsumer implements b_2 {

    public int kind;

    /**
     * Reports the given {@link Throwable}; every kind except 0 wraps it in a {@link d_2} first,
     * using a {@link NullPointerException} when it is null.
     *
     * @param throwable The {@link Throwable} to report.
     */
    public final void handleError(Throwable throwable) {
        switch (kind) {
            case 0:
                a_2.h0(throwable);
                return;
            default:
                // The message is null for a null throwable, and the cause then becomes a new
                // NullPointerException, so it is never null.
                a_2.h0(
                    new d_2(
                        throwable != null ? throwable.getMessage() : null,
                        throwable == null ? new NullPointerException() : throwable
                    )
                );
                return;
        }
    }

    @Override
    public final void accept(Object throwable) {
        // A non-Throwable argument throws ClassCastException here, before anything is reported.
        ErrorConsumer.this.handleError((Throwable) throwable);
    }

    /* Overloads */

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds outside 5 to 11 fall back to kind 4; the second argument is not used.
     */
    public ErrorConsumer(int kind, int ignored) {
        this(kind >= 5 && kind <= 11 ? kind : 4);
    }

    @Override
    @NonNull
    public String toString() {
        switch (kind) {
            case 1:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

}
