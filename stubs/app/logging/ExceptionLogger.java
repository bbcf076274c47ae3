// Renamed timber.log.Timber.Forest.e(Throwable) (logs an error), handing on to the Timber logger stand-in logging.Logger3.
package app.logging;

import logging.Logger3;

public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable t) {
        Logger3.log(t);
    }
}
