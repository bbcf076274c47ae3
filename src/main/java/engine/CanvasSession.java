package engine;

import app.cad.command.CanvasModeType;
import app.cad.command.Trace2;

/**
 * The canvas session of the open drawing: its trace state, the trace open on the canvas and the
 * mode it is open in.
 */
public final class CanvasSession {
    public final State state = new State();

    /** The trace open on the canvas (null when none) and its trace mode. */
    public static final class State {
        public Trace2 activeTrace;
        public CanvasModeType traceMode = CanvasModeType.NONE;
    }
}
