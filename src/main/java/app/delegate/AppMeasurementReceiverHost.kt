package app.delegate

import android.content.Context
import android.os.SystemClock

/**
 * The measurement client's host, one per process: its log, whether collection is enabled and the
 * engagement time of the current session.
 */
class AppMeasurementReceiverHost private constructor(@JvmField val context: Context) {

    @JvmField
    val logger = MeasurementLogger()

    @JvmField
    @Volatile
    var collectionEnabled = true

    private val sessions = SessionStore()

    fun isEnabled(): Boolean = collectionEnabled

    fun sessionStore(): SessionStore = sessions

    /** Engagement time of the current session, counted from its last reset. */
    class SessionStore {
        @JvmField
        var startRealtime: Long = SystemClock.elapsedRealtime()

        @Synchronized
        fun reset() {
            startRealtime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        @Volatile
        private var instance: AppMeasurementReceiverHost? = null

        /** The process's host, made on first use from the application context. */
        @JvmStatic
        fun obtain(context: Context, parameters: Any?, initializationTime: Long?): AppMeasurementReceiverHost {
            return instance ?: synchronized(this) {
                instance ?: AppMeasurementReceiverHost(context.applicationContext ?: context).also { instance = it }
            }
        }

        @JvmStatic
        fun ensureInitialized(logger: MeasurementLogger?) {
            if (logger == null) {
                throw IllegalStateException("Component not created")
            }
            if (!logger.initialized) {
                throw IllegalStateException("Component not initialized: " + logger.javaClass)
            }
        }
    }
}
