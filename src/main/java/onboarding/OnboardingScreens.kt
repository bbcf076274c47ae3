package onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.darwin.survey.OnboardingItem
import app.darwin.survey.SurveyItem
import app.darwin.survey.TrialOnBoardingViewModel
import app.window.WindowSize
import com.evrinex.autocadws.R

/** The trial onboarding screens. */
object OnboardingScreens {

    /** The view model's current page, then Next, which is enabled as the page allows. */
    @JvmStatic
    @Composable
    fun trialOnBoarding(viewModel: TrialOnBoardingViewModel, windowSize: WindowSize) {
        val state by viewModel.uiStateFlow.collectAsState()
        // Wide windows get more margin around the page.
        val margin = if (windowSize.widthSize >= 600f) 48.dp else 16.dp
        Column(Modifier.fillMaxSize().padding(margin)) {
            when (val page = state.totalPages.getOrNull(state.currentPage)) {
                is OnboardingItem -> onboardingItem(page)
                is SurveyItem -> Text(stringResource(page.titleRes))
                else -> Unit
            }
            Button(onClick = { viewModel.onNext { _: Any? -> } }, enabled = state.nextEnabled) {
                Text(stringResource(R.string.darwin_survey_next_button))
            }
        }
    }

    /** One onboarding page: its title (held in subtitleRes) and its points (the array in pageCount). */
    @JvmStatic
    @Composable
    fun onboardingItem(item: OnboardingItem) {
        Column {
            Text(stringResource(item.subtitleRes))
            for (point in stringArrayResource(item.pageCount)) {
                Text(point)
            }
        }
    }
}
