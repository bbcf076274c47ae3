package app.cloud2

import app.account.AccountStore
import app.result.Result
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Writes the cloud details of the open drawing ([item], opened at [drawingId]) into [infoFile],
 * the ".cloudinfo" file beside it, so the drawing can be traced back to its cloud source.
 */
class CloudInfoCollector(
    private val cloudStorage: CloudStorage,
    private val accountStore: AccountStore,
) {
    @JvmField var item: CloudStorageItem? = null
    @JvmField var drawingId: String? = null
    @JvmField var infoFile: File? = null
    var units: String? = null

    private val lock = Mutex()

    /** Writes [infoFile]; a Failure carries a [CanvasException] saying what was missing or failed. */
    suspend fun collectCloudInfo(): Result<Unit> = lock.withLock {
        val source = item ?: return@withLock Result.Failure(CanvasException.CloudInfoException("No cloud item"))
        val file = infoFile ?: return@withLock Result.Failure(CanvasException.CloudInfoException("No cloud info file"))
        withContext(Dispatchers.IO) {
            try {
                val info = JSONObject()
                    .put("name", source.name)
                    .put("remoteId", source.remoteId)
                    .put("mapping", source.mappingName)
                    .put("provider", source.providerType)
                    .put("path", drawingId ?: "")
                    .put("user", accountStore.getUserEmail(source.mappingName) ?: "")
                    .put("root", cloudStorage.getRoot(source.mappingName).name)
                units?.let { info.put("units", it) }
                file.writeText(info.toString())
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Failure(CanvasException.CloudInfoException("Cloud info not written: " + e.message))
            }
        }
    }

    /** Writes the info again for the drawing already recorded, if any. */
    suspend fun refresh() {
        if (item != null && infoFile != null) collectCloudInfo()
    }
}
