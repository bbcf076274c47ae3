package app.cloud2

/**
 * A row of the sources list: the fixed rows ([SourceListMarker]) and one [ItemSyncState] per
 * source, each with its id (sort key) and the flags header, add sources and open from device.
 */
typealias SourceListItem = OfflineState
