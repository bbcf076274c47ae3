package app.editor;

import app.cloud2.DialogAction;
import app.cad.command.Trace2;

/**
 * Screen action: opens the given trace.
 */
public final class OpenTraceScreen extends DialogAction {
    public final Trace2 trace;

    public OpenTraceScreen(Trace2 trace) {
        this.trace = trace;
    }
}
