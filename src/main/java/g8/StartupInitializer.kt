package g8

/** Runs one start-up load step through its [loader]. */
class StartupInitializer(val loader: Loader) {

    /** The load step itself. */
    fun interface Loader {
        fun load()
    }
}
