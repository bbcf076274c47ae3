package app.events;

/** What happened to the open drawing, as the editor's drawing events report it to the trace palette and the editor. */
public enum DrawingEvent {
    CLOSE_DRAWING
}
