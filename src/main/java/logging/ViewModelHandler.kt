/*
 * Adds static helpers that take the handler to log through, several of them aliases: log and
 * logInfo log at info level, logDebug at debug, logError at error.
 */
package logging

/** The tagged [Logger] under the name some callers use. */
class ViewModelHandler(tag: String) : Logger(tag) {

    companion object {
        @JvmStatic fun debug(logger: ViewModelHandler, message: String?) = logger.debug(message)

        @JvmStatic fun info(logger: ViewModelHandler, message: String?) = logger.info(message)

        /**
         * Despite its general name, log writes at info level, not at a level of its own.
         */
        @JvmStatic fun log(logger: ViewModelHandler, message: String?) = logger.info(message)

        @JvmStatic fun warn(logger: ViewModelHandler, message: String?) = logger.warn(message)

        @JvmStatic fun error(logger: ViewModelHandler, message: String?) = logger.error(message)

        @JvmStatic fun logDebug(logger: ViewModelHandler, message: String?) = logger.debug(message)

        @JvmStatic fun logInfo(logger: ViewModelHandler, message: String?) = logger.info(message)

        @JvmStatic fun logError(logger: ViewModelHandler, message: String?) = logger.error(message)
    }
}
