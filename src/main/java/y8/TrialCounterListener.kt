package y8

/** What the trial days banner tells its host: the user dismissed it, or chose to upgrade. */
interface TrialCounterListener {
    fun onDismiss()
    fun onUpgrade()
}
