package app.drawing

/**
 * The editor's live tracing session: started when the user enters live tracing and ended when they
 * leave it (the close button, a drag leaving the canvas, or the view going away).
 */
class LiveTraceSession {
    @Volatile
    private var active = false

    fun start() {
        active = true
    }

    fun end() {
        active = false
    }

    fun isActive(): Boolean = active
}
