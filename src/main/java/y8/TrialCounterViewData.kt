package y8

/** What the trial days banner shows: whether it is shown at all, and its days-left text. */
data class TrialCounterViewData(val isVisible: Boolean, val text: CharSequence)
