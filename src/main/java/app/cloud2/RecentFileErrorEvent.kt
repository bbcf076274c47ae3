package app.cloud2

/** Sources screen event: the recent file [fileName] could not be opened. */
class RecentFileErrorEvent(val fileName: String)
