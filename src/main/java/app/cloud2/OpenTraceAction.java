/*
 * Dialog action holding a trace and a read-only flag; the trace is stored without a null check.
 */
package app.cloud2;

import app.cad.command.Trace2;

public final class OpenTraceAction extends DialogAction {
    public final Trace2 trace;
    public final boolean readOnly;

    public OpenTraceAction(final Trace2 trace, final boolean readOnly) {
        this.trace = trace;
        this.readOnly = readOnly;
    }
}
