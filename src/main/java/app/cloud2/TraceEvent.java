package app.cloud2;

import app.cad.command.Trace2;

/**
 * Dialog action carrying one Trace2; TraceEvent2 holds the same field.
 */
public final class TraceEvent extends DialogAction {

    public final Trace2 trace;

    public TraceEvent(Trace2 trace) {
        qo.k_2.f(trace, "trace");
        this.trace = trace;
    }
}
