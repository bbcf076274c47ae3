package app.cloud2;

import app.cad.command.Trace2;

/**
 * Dialog action asking for the rename dialog of one trace.
 */
public final class TraceRenameRequest extends DialogAction {

    public final Trace2 trace;

    public TraceRenameRequest(Trace2 trace) {
        this.trace = trace;
    }
}
