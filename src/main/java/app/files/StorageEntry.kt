package app.files

import app.cloud2.ConnectionState
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/** One storage in the storages list: its root item, connection state, icon and title. */
data class StorageEntry(
    val item: CloudStorageItem,
    val state: ConnectionState,
    val icon: Int,
    val title: String
)
