package app.delegate

/** Maps a level ordinal (see LevelOrdinals) to its logger branch: 1 info, 2 error, 3 warning, 4 debug, 0 verbose. */
object LevelSwitchMap {
    @JvmField
    val mapping = intArrayOf(0, 4, 1, 3, 2)
}
