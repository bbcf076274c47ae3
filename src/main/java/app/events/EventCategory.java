package app.events;

/**
 * The feature an analytics event is filed under (a failed plot from the trace screen is filed
 * under TRACE).
 */
public enum EventCategory {
    TRACE
}
