package app.cloud2

/** The sources list row of one source. */
typealias SourceListEntry = ItemSyncState
