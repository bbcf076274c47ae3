package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.box.sdk.BoxAPIConnection
import java.io.File
import kotlinx.coroutines.CoroutineScope

// The blocks that BoxProvider launches in its scope for the suspend functions of this package.

/** Renames [item] (see [fetchItem]). */
class FetchItem(
    private val provider: BoxProvider,
    private val callback: Callback1<Item>,
    private val item: Item,
    private val connection: BoxAPIConnection,
    private val newName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fetchItem(provider, callback, item, connection, newName)
}

/** Searches the account's items by name (see [fetchChildren]). */
class FetchChildren(
    private val provider: BoxProvider,
    private val callback: Callback1<Array<Item>>,
    private val query: String,
    private val extensions: Array<String>?,
    private val isFile: Boolean,
    private val isFolder: Boolean,
    private val connection: BoxAPIConnection,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fetchChildren(provider, callback, query, extensions, isFile, isFolder, connection)
}

/** Copies [item] into [destFolder] under [newName] (see [moveItem]: its first item is the folder). */
class MoveItem(
    private val provider: BoxProvider,
    private val callback: Callback1<Item>,
    private val connection: BoxAPIConnection,
    private val destFolder: Item,
    private val item: Item,
    private val newName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        moveItem(provider, callback, connection, destFolder, item, newName)
}

/** Uploads [file] as a new version of [item] (see [uploadFile]). */
class UploadFile(
    private val file: File,
    private val provider: BoxProvider,
    private val infoCallback: InfoCallback2<Item, Version>,
    private val callback: Callback2<Item, Version>,
    private val connection: BoxAPIConnection,
    private val item: Item,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        uploadFile(file, provider, infoCallback, callback, connection, item)
}
