package app.trace;

/** The trace panels the editor shows over the canvas: the visor, which tells who changed the trace and when. */
public enum TracePanel {
    VISOR
}
