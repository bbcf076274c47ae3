package app.cloud

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/** Whether the item's storage keeps a lock state for it (it reports "is_locked"), so it can be locked. */
fun CloudStorageItem.supportsLocking(): Boolean = getCustomProperty("is_locked") != null
