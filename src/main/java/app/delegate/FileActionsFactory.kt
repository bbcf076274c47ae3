package app.delegate

import android.content.Context

/**
 * The measurement client's session manager on its worker thread: it reads and writes the stored
 * session values and records the session events.
 */
class FileActionsFactory(@JvmField val host: AppMeasurementReceiverHost) : LoggingComponent {
    private val prefs = MeasurementPrefs(host.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE))
    private val events = MeasurementEvents(host.logger)

    /** The thread the client's work runs on; null until the worker starts. */
    @JvmField
    @Volatile
    var workerThread: Thread? = null

    @JvmField
    @Volatile
    var initialized = false

    override fun logger(): MeasurementLogger = host.logger

    fun prefs(): MeasurementPrefs = prefs

    fun events(): MeasurementEvents = events

    fun checkOnWorkerThread() {
        val worker = workerThread
        if (worker != null && Thread.currentThread() !== worker) {
            throw IllegalStateException("Call expected from worker thread")
        }
    }

    fun checkInitialized() {
        if (!initialized) {
            throw IllegalStateException("Not initialized")
        }
    }
}
