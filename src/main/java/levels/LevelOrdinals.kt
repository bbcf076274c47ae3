package levels

import android.util.Log

object LevelOrdinals {
    /** The ordinal of an Android log level: VERBOSE 0, DEBUG 1, INFO 2, WARN 3, ERROR (and ASSERT) 4. */
    @JvmStatic
    fun ordinalOf(level: Int): Int = level.coerceIn(Log.VERBOSE, Log.ERROR) - Log.VERBOSE
}
