package logging

import timber.log.Timber

/** Reports a handled error: logs [t] at error level through [tree], with [message] saying where it arose. */
object ErrorReporter {

    @JvmStatic
    fun report(tree: Timber.Tree, t: Throwable, message: String) {
        tree.e(t, message)
    }
}
