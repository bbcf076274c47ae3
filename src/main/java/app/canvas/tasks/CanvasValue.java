package app.canvas.tasks;

import app.cad.command.Trace2;

/** A trace version, as a VersionEvent asks the trace palette to select it: the trace it opens. */
public final class CanvasValue {
    public final Trace2 trace;

    public CanvasValue(Trace2 trace) {
        this.trace = trace;
    }
}
