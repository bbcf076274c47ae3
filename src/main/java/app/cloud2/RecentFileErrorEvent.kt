package app.cloud2

/** Sources screen event: the recent file (by its drawing name) could not be opened; the file manager shows its open error. */
typealias RecentFileErrorEvent = DrawingNameAction
