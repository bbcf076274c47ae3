/*
 * A DialogAction carrying a Trace2, stored without a null check.
 */
package app.cloud2;

import app.cad.command.Trace2;

public final class TraceEvent2 extends DialogAction {

    public final Trace2 trace;

    public TraceEvent2(Trace2 trace) {
        this.trace = trace;
    }
}
