package analytics2

import java.util.concurrent.atomic.AtomicReference

/**
 * Counts the SDK's API uses since the last feature-usage report. usage is swapped whole, so a
 * report and a new count never lose one another.
 */
class UsageCounters {
    val usage = AtomicReference<Map<String, Int>>(emptyMap())

    /** The feature each API name is reported under; an API not named here reports "". */
    val featureNames = HashMap<String, String>()
}
