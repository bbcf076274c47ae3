package app.whatsnew

/** The string resources of this version's What's New pages, in the order shown; none in this build. */
object WhatsNewItems {
    @JvmField
    val items: List<Int> = emptyList()
}
