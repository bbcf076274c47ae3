package app.cloud2

/** The storage permission request: the file manager's all-files-access dialog ([ReadyState]). */
typealias StoragePermissionRequest = ReadyState
