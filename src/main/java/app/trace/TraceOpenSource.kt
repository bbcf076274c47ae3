package app.trace

/** Where the user opened a trace from. */
enum class TraceOpenSource {
    TAP_ON_TRACE,
    ACTION_SHEET,
}
