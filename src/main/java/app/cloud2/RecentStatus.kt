package app.cloud2

/** A recent file's connection state. */
typealias RecentStatus = ConnectionState
