package app.cloud2

/** The storage permission request (see [RequestStoragePermission]). */
typealias StoragePermissionRequest = RequestStoragePermission
