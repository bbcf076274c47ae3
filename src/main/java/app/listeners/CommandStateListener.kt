package app.listeners

/** Told when the engine starts and finishes running a command. */
interface CommandStateListener {
    fun onCommandStarted()

    fun onCommandFinished()
}
