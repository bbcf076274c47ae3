package app.delegate

import android.os.Bundle

/** Logs an error that a client reports, with the bundle describing it. */
interface ErrorLogger {
    fun logClientError(componentName: String?, errorReason: String?, errorLog: Bundle?)
}
