package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/** Sources screen event: show the start-working screen for [root], with its samples folder if any. */
class StartWorkingEvent(val root: CloudStorageItem, val samplesFolder: CloudStorageItem?)
