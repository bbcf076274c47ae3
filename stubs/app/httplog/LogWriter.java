// Ktor's client logging Logger under a name TypedHolder's merged cases give, its log renamed
// logWarning: log hands each line on to logWarning.
package app.httplog;

import io.ktor.client.features.logging.Logger;

public interface LogWriter extends Logger {
    void logWarning(String message);

    @Override
    default void log(String message) {
        logWarning(message);
    }
}
