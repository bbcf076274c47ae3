package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/** A recent-list entry built with the fields named, the unnamed ones at their defaults. */
fun ExtendedCloudItem(
    item: CloudStorageItem,
    recentStatus: ConnectionState,
    fromRecent: Boolean,
    device: String?,
    lastAccessTime: Long = 0L,
    sharedWithMe: Boolean = false
): ExtendedCloudItem = ExtendedCloudItem(item, lastAccessTime, recentStatus, fromRecent, device, sharedWithMe)

/** A copy of the entry with the named fields replaced. */
fun ExtendedCloudItem.copy(
    lastAccessTime: Long = this.lastAccessTime,
    device: String? = this.device
): ExtendedCloudItem = ExtendedCloudItem.copy(this, lastAccessTime, device, 0)
