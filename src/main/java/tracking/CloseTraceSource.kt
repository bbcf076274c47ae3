package tracking

/**
 * Where the user closed a trace from, logged as the "Source" of the "Close Trace Success" event.
 * No close path records one yet, so the reporter's closeTraceSource stays null and the event is
 * not logged.
 */
enum class CloseTraceSource
