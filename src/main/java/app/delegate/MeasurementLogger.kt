package app.delegate

import android.util.Log

/**
 * The measurement log: one writer per kind of message. Service and monitored errors and warnings
 * are written at the same levels as the plain ones.
 */
class MeasurementLogger {
    @JvmField val serviceError = LevelLogger(Log.ERROR)
    @JvmField val monitoredError = LevelLogger(Log.ERROR)
    @JvmField val error = LevelLogger(Log.ERROR)
    @JvmField val serviceWarning = LevelLogger(Log.WARN)
    @JvmField val monitoredWarning = LevelLogger(Log.WARN)
    @JvmField val warning = LevelLogger(Log.WARN)
    @JvmField val info = LevelLogger(Log.INFO)
    @JvmField val debug = LevelLogger(Log.DEBUG)
    @JvmField val verbose = LevelLogger(Log.VERBOSE)

    @JvmField
    var initialized = true
}
