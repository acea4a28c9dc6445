/*
 * Writes each log line to the owner, treated as a PrintStream when state is 0 and as a PrintWriter
 * for any other state.
 */
package logging;

import java.io.PrintStream;
import java.io.PrintWriter;

import output.BaseLogger;

public final class LogPrinter extends BaseLogger {
    public final int state;
    public final Object owner;

    public LogPrinter(Object owner, int state) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final void writeLine(String line) {
        int state = this.state;
        // The owner's type must match state, or the cast throws ClassCastException.
        switch (state) {
            case 0:
                ((PrintStream) this.owner).println((Object) line);
                return;
            default:
                ((PrintWriter) this.owner).println((Object) line);
        }
    }
}
