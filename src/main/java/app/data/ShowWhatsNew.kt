package app.data

/** Asks the editor screen to show the What's New pages given. */
data class ShowWhatsNew(val items: List<Int>)
