package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The settings view model's coroutine block, launched when it is created: the size in bytes of the
 * local files (drawing versions and fonts) is computed on the io dispatcher and posted to
 * pendingScreens, which the device storage preference shows.
 */
class PendingRequest(
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size = withContext(viewModel.coroutineDispatcher.io) { viewModel.fileRepository.computeCacheSize() }
        viewModel.pendingScreens.setValue(size)
    }
}
