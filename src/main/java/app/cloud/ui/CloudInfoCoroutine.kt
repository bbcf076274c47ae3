/*
 * Runs the view model's cloud-info collection as a suspend lambda; Success is ignored, and a
 * Failure's error is cast to CanvasException, with its prefixed message passed to av.c_2.a.b.
 */
package app.cloud.ui

import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import kotlinx.coroutines.CoroutineScope

class CloudInfoCoroutine(val viewModel: CloudSourcesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.cloudInfo.collectCloudInfo()) {
            is Success -> Unit
            is Failure -> {
                val error = result.error as CanvasException
                av.c_2.a.b("Cloud info error: " + error.message)
            }
        }
    }
}
