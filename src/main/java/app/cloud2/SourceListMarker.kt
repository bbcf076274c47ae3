package app.cloud2

/** The fixed rows of the sources list. */
object SourceListMarker {
    @JvmField
    val HEADER: SyncState = SyncState.NOT_STARTED

    @JvmField
    val ADD_SOURCE: SyncState = SyncState.STARTED

    /** The open-from-device row at the end of the list. */
    @JvmField
    val FOOTER: SyncState = SyncState.FAILED
}
