package app.cloud2

/**
 * A row of the sources list: the header, "open from device" and "add sources" rows
 * ([SyncState]'s three constants) and one row per connected source ([ItemSyncState]).
 */
typealias SourceListItem = OfflineState
