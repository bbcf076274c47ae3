package androidx.lifecycle

import app.box.BoxFolderChildrenFetcher
import app.box.runOnIoDispatcher
import app.cad.command.LayerInfo
import app.cad.command.LayerOff
import app.cad.command.LayerOnCommand
import app.cad.command.SetLayerCommand
import app.cad.command.XrefEntry
import app.canvas.LayerChangeWatcher
import app.cloud.ui.CloudSourcesViewModel
import app.result.Result
import app.xrefs.XrefViewModel
import com.box.sdk.BoxAPIConnection
import com.box.sdk.BoxFile
import com.box.sdk.BoxFolder
import com.box.sdk.BoxUser
import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import com.evrinex.autocad.crosscloudfs.box.toItems
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's merged coroutine block; [kind] picks the case.
 * - Layers (layer, watcher): 18 makes the layer current, 19 turns it on when off and off when on.
 *   Each posts its command through the watcher's command session and returns the post's result.
 * - Box (provider first): 2 connects (provider, connection data, callback, connection), 3 deletes
 *   an item (provider, callback, item, connection), 4 lists a folder (provider, callback,
 *   connection, folder).
 * - Dropbox: 6 connects (provider, connection data, callback, client).
 * - Xrefs: 20 points the selected reference at a picked file (view model, reference, host
 *   drawing, picked file).
 * - File manager: 25 reloads the file system once an activity it started returns.
 * The cloud cases answer through their callback and return Unit.
 */
class ActionJob(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) :
        this(first, second, null, null, continuation, kind)

    constructor(first: Any?, continuation: Continuation<*>?, kind: Int) :
        this(first, null, null, null, continuation, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            2 -> connectBox(first as BoxProvider, second as HashMap<String, String>, third as Callback1<Metadata>, fourth as BoxAPIConnection)
            3 -> deleteBoxItem(first as BoxProvider, second as Callback0, third as Item, fourth as BoxAPIConnection)
            4 -> listBoxFolder(first as BoxProvider, second as Callback1<Array<Item>>, third as BoxAPIConnection, fourth as Item)
            6 -> connectDropbox(second as HashMap<String, String>, third as Callback1<Metadata>, fourth as im.b_2)
            20 -> {
                val viewModel = first as XrefViewModel
                val reference = second as XrefEntry
                // The reference's block name makes the resolver attach the picked file in its
                // place (the nested "name=path" form).
                viewModel.resolver.resolveXref(third as CloudStorageItem, viewModel.drawingLocal, fourth as CloudStorageItem, reference.baseName())
            }
            25 -> (first as CloudSourcesViewModel).loadFileSystem()
            else -> {
                val layer = first as LayerInfo
                val repository = second as LayerChangeWatcher
                val command = when (kind) {
                    18 -> SetLayerCommand(layer.name)
                    else -> if (layer.isOff) LayerOnCommand(layer.name) else LayerOff(layer.name)
                }
                return repository.owner.launchCoroutine(command) as Result<Unit>
            }
        }
        return Unit
    }

    /** Checks the connection by reading its user; the connection data come back with the user's id as mapping_id. */
    private suspend fun connectBox(provider: BoxProvider, connectionData: HashMap<String, String>, callback: Callback1<Metadata>, connection: BoxAPIConnection) {
        try {
            val user = provider.runOnIoDispatcher { BoxUser.getCurrentUser(connection).getInfo("id") } as BoxUser.Info
            val metadata = Metadata(connectionData)
            metadata.setStringValue("mapping_id", user.id)
            callback.onSuccess(metadata)
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        }
    }

    /** Deletes the item; a folder goes with its content. */
    private suspend fun deleteBoxItem(provider: BoxProvider, callback: Callback0, item: Item, connection: BoxAPIConnection) {
        try {
            provider.runOnIoDispatcher {
                if (item.isFolder) BoxFolder(connection, item.remoteId).delete(true) else BoxFile(connection, item.remoteId).delete()
            }
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        }
    }

    private suspend fun listBoxFolder(provider: BoxProvider, callback: Callback1<Array<Item>>, connection: BoxAPIConnection, folder: Item) {
        try {
            val children = provider.runOnIoDispatcher(BoxFolderChildrenFetcher(connection, folder))
            callback.onSuccess(children.toItems())
        } catch (e: Exception) {
            callback.onError(BoxProvider.toCategorizedError(e))
        }
    }

    /**
     * Checks the credentials by reading the current account; the connection data come back with
     * the account's id (mapping_id), type and root namespace, which the other calls read.
     */
    private suspend fun connectDropbox(connectionData: HashMap<String, String>, callback: Callback1<Metadata>, client: im.b_2) {
        try {
            val account = withContext(Dispatchers.IO) { client.client.users().currentAccount }
            val metadata = Metadata(connectionData)
            metadata.setStringValue("mapping_id", account.accountId)
            metadata.setStringValue(DropboxProvider.MAPPING_DATA_DROPBOX_TYPE, account.accountType.name.lowercase())
            metadata.setStringValue(DropboxProvider.MAPPING_DATA_ROOT_NAMESPACE_ID, account.rootInfo.rootNamespaceId)
            callback.onSuccess(metadata)
        } catch (e: Exception) {
            callback.onError(
                CategorizedErrorCode(
                    DropboxProvider.DropboxProviderErrorCode.DBX_EXCEPTION.code,
                    DropboxProvider.DropboxProviderErrorCategory.INSTANCE,
                ),
            )
        }
    }
}
