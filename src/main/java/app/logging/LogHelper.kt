package app.logging

/** The outlined "log this as an error" step: an IllegalStateException carrying the text. */
object LogHelper {
    /** Logs [message] through [logger] as an error (Timber.e of an IllegalStateException). */
    @JvmStatic
    fun logError(message: String, logger: av.c_2.Forest) {
        logger.c(IllegalStateException(message))
    }

    /** Logs [message] through the app-wide [logger] as an error, the same way. */
    @JvmStatic
    fun logError(message: String, logger: logging.Logger3) {
        logger.error(IllegalStateException(message))
    }
}
