package app.reporting

import logging.ErrorReporter
import timber.log.Timber

/** Reports a handled error with a message through [tree]; see [ErrorReporter.report]. */
fun reportError(tree: Timber.Tree, t: Throwable, message: String) = ErrorReporter.report(tree, t, message)
