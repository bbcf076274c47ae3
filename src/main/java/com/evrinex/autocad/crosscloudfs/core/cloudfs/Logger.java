package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/**
 * Log based on strategy.
 */
@Keep
public final class Logger {
    /**
     * Key in data map for file.
     */
    @Keep
    public static final String LOG_DATA_KEY_FILE = "file";

    /**
     * Key in data map for line.
     */
    @Keep
    public static final String LOG_DATA_KEY_LINE = "line";

    /**
     * Key in data map for format.
     */
    @Keep
    public static final String LOG_DATA_KEY_FORMAT = "format";

    public static final Logger INSTANCE = new Logger();

    /**
     * Private, so INSTANCE is the only instance. The static setLoggerStrategy needs none.
     */
    private Logger() {

    }

    /**
     * Declared native, so calling it before its native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static final native void setLoggerStrategy(LoggerStrategy value);
}
