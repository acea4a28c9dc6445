/*
 * No-op action for the a_2 interface; Functions shares one instance of it as EMPTY_ACTION.
 */
package app.rx.functions;

import androidx.annotation.NonNull;

import d8.a_2;

public final class EmptyAction implements a_2 {
    /**
     * Does nothing, ever.
     */
    @Override
    public void run() {
        /* Empty */
    }

    @Override
    @NonNull
    public String toString() {
        return "EmptyAction";
    }
}
