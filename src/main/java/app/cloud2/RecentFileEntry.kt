package app.cloud2

/** A recent file of the sources screen. */
typealias RecentFileEntry = ExtendedCloudItem
