package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/**
 * Ordered from most to least severe: ordinal() gives ERROR 0 through DEBUG 3.
 */
@Keep
public enum LogLevel {
    /**
     * Priority Levels for logging messages
     */
    ERROR, WARNING, INFO, DEBUG
}
