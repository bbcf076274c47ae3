package ue

import java.util.concurrent.TimeUnit

/** Reads the account service's times, which come in epoch seconds. */
object DateParser {
    /** Epoch seconds to epoch milliseconds, the unit the date helpers take. */
    fun parseMillis(epochSeconds: Long): Long = TimeUnit.SECONDS.toMillis(epochSeconds)
}
