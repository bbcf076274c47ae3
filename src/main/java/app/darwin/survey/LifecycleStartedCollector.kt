package app.darwin.survey

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartedCollector(
    private val fragment: DarwinFragment,
) {

    suspend fun run() {
        // Collects only while STARTED: stopping cancels the collection and the next start begins a
        // new one.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (fragment.viewModel.value as TrialOnBoardingViewModel).uiStateFlow.collect {
                fragment.renderViews(it)
            }
        }
    }
}
