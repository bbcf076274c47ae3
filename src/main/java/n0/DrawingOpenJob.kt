package n0

import android.net.Uri
import app.analytics.ValueFlagEvent
import app.cloud2.FileSourceType
import app.drawing.DrawingViewModel
import app.drawing.UriOpenTask
import app.result.Result
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Two of the drawing view model's open jobs as one coroutine block; [kind] picks the job:
 * 12 opens a device-local file item, any other kind shows a new drawing once its cloud info is
 * written.
 */
class DrawingOpenJob private constructor(
    private val viewModel: DrawingViewModel,
    private val item: CloudStorageItem?,
    private val name: String?,
    private val path: String?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: DrawingViewModel, item: CloudStorageItem, completion: Continuation<*>?, kind: Int) :
        this(viewModel, item, null, null, kind)

    constructor(viewModel: DrawingViewModel, name: String, path: String, completion: Continuation<*>?, kind: Int) :
        this(viewModel, null, name, path, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> {
                // A local file item's remote id is the content URI it was picked under, so it opens
                // like any other drawing handed over as a URI.
                val local = item!!
                viewModel.currentItemLive.value = local
                UriOpenTask(viewModel, Uri.parse(local.remoteId), FileSourceType.SAF, false, null).invoke(scope)
            }
            else -> {
                // A cloud info that cannot be written is only logged; the drawing still loads.
                val written = viewModel.cloudInfo.collectCloudInfo()
                if (written is Result.Failure<*>) {
                    Timber.e("Cloud info not written: %s", written.error)
                }
                viewModel.drawingNameLive.value = name
                viewModel.isLoadingLive.value = ValueFlagEvent(path!!)
            }
        }
    }
}
