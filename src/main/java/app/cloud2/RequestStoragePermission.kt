package app.cloud2

/** Navigation event: ask for the storage permission before a local file is opened. */
object RequestStoragePermission
