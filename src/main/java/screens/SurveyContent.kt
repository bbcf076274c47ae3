package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.darwin.survey.ExperienceItem
import lists.ListComponents

/** Pages of the trial survey. */
object SurveyContent {

    /**
     * An experience page: its title and question, then its answers (the string array it holds in
     * stepIndex), one to pick. onAnswer hears the picked answers.
     */
    @JvmStatic
    @Composable
    fun render(item: ExperienceItem, onAnswer: (Any?) -> Any?) {
        Column {
            Text(stringResource(item.titleRes))
            Text(stringResource(item.subtitleRes))
            ListComponents.itemList(stringArrayResource(item.stepIndex).toList(), false, onAnswer)
        }
    }
}
