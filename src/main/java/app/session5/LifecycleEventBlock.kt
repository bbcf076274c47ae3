package app.session5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One app lifecycle event handed to the repository's session manager, as the coroutine block the
 * lifecycle observer launches: kind 0 is background, 1 foreground and any other value killed.
 */
class LifecycleEventBlock(
    private val repository: ApplicationRepository,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = repository.controller
        when (kind) {
            0 -> manager.onAppBackgrounded()
            1 -> manager.onAppForegrounded()
            else -> manager.onAppKilled()
        }
    }
}
