/*
 * Renders the UI states the fragment's onboarding view model emits; as a suspend function object,
 * it can be launched directly as a coroutine block.
 */
package app.darwin.survey

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LifecycleStartedCollector(
    private val fragment: DarwinFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The launch form: the completion and the id are not used. */
    constructor(fragment: DarwinFragment, completion: Continuation<*>?, id: Int) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Collection is cancelled when the fragment drops below STARTED and restarts from scratch
        // on the next start, so a stopped fragment renders nothing.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (fragment.viewModel.value as TrialOnBoardingViewModel).uiStateFlow.collect {
                fragment.renderViews(it)
            }
        }
    }
}
