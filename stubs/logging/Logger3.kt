// Renamed timber.log.Timber.Forest (the app-wide Timber logger) with renamed members, handing on to the real Timber.
package logging

import android.util.Log
import timber.log.Timber

object Logger3 : Timber.Tree() {
    @JvmField val DEFAULT: Logger3 = this
    @JvmField val LOG: Logger3 = this
    @JvmField val log: Logger3 = this
    @JvmField val tree: Logger3 = this
    @JvmField val TREE: Logger3 = this
    @JvmField val shared: Logger3 = this
    @JvmField val logger: Logger3 = this
    @JvmField val instance: Logger3 = this
    @JvmField val forest: Logger3 = this

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag != null) Timber.tag(tag)
        Timber.log(priority, t, message)
    }

    @JvmStatic fun debug(message: String?, vararg args: Any?) = d(message, *args)

    @JvmStatic fun info(message: String?, vararg args: Any?) = i(message, *args)

    @JvmStatic fun info(t: Throwable?, message: String?) = i(t, message)

    @JvmStatic fun logWarning(message: String?) = w(message)

    @JvmStatic fun error(t: Throwable?) = e(t)

    @JvmStatic fun error(message: String?, vararg args: Any?) = e(message, *args)

    @JvmStatic fun log(t: Throwable?) = e(t)

    @JvmStatic fun log(message: String?, vararg args: Any?) = e(message, *args)

    @JvmStatic fun logMessage(message: String?) = e(message)

    @JvmStatic fun report(t: Throwable?) = e(t)

    @JvmStatic fun exception(t: Throwable?) = e(t)

    @JvmStatic fun logException(t: Throwable?) = e(t)

    @JvmStatic fun logException(t: Throwable?, message: String?) = e(t, message)

    @JvmStatic fun logFailure(t: Throwable?, message: String?) = e(t, message)

    /** Logs an error that may be a Throwable, an error value or a message. */
    @JvmStatic fun logError(error: Any?) {
        if (error is Throwable) e(error) else log(Log.ERROR, error.toString())
    }
}
