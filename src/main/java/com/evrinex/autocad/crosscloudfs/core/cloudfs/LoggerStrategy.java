package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Installed through Logger.setLoggerStrategy. log receives the level, the message and an extra
 * data map.
 */
@Keep
public interface LoggerStrategy {
    /**
     * Logs a message with a given level and additional data.
     *
     * @param level The log level of the message.
     * @param message The message description.
     * @param data The additional data used to log the message.
     */
    void log(LogLevel level, String message, HashMap<String, String> data);
}
