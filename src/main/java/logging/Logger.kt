/*
 * Wraps Timber so that each instance method tags the message with its tag before logging at the
 * named level; shorter names such as d and warning forward to the full ones. The companion offers
 * the same levels as static calls that take the logger to use, plus untagged calls that go
 * straight to Logger3.
 */
package logging

import timber.log.Timber

/**
 * The app's tagged logger: each message goes to Timber under [tag]. Its companion also serves
 * the app-wide Timber logger ([Logger3]) for callers that log without a tag.
 */
open class Logger(val tag: String) {

    fun verbose(message: String?) = Timber.tag(tag).v(message)

    fun debug(message: String?) = Timber.tag(tag).d(message)

    fun d(message: String?) = debug(message)

    fun info(message: String?) = Timber.tag(tag).i(message)

    fun warn(message: String?) = Timber.tag(tag).w(message)

    fun warning(message: String?) = warn(message)

    fun error(message: String?) = Timber.tag(tag).e(message)

    /**
     * Logs the throwable at error level with no message of its own.
     */
    fun error(t: Throwable?) = Timber.tag(tag).e(t)

    companion object {
        // Both fields hold the same Logger3 object.
        @JvmField val tree: Logger3 = Logger3
        @JvmField val instance: Logger3 = Logger3

        @JvmStatic fun debug(logger: Logger, message: String?) = logger.debug(message)

        @JvmStatic fun info(logger: Logger, message: String?) = logger.info(message)

        @JvmStatic fun warn(logger: Logger, message: String?) = logger.warn(message)

        @JvmStatic fun error(logger: Logger, message: String?) = logger.error(message)

        fun debug(message: String?) = Logger3.debug(message)

        fun info(message: String?) = Logger3.info(message)

        fun warn(message: String?) = Logger3.logWarning(message)

        fun e(message: String?) = Logger3.e(message)

        fun error(t: Throwable?) = Logger3.error(t)

        @JvmStatic fun error(t: Throwable?, message: String?) = Logger3.e(t, message)

        @JvmStatic fun log(t: Throwable?) = Logger3.log(t)

        @JvmStatic fun report(t: Throwable?) = Logger3.report(t)
    }
}
