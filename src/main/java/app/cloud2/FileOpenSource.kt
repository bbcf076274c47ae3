package app.cloud2

/** Where a file to open comes from (the cloud, the storage access framework, another app). */
typealias FileOpenSource = FileSourceType
