package app.di

import app.analytics.AnalyticsReporter
import app.main.SettingsManager
import app.darwin.survey.DarwinQuestionnaire
import app.darwin.survey.DarwinTip

class UserSettingsSync(
    @JvmField val settingsManager: SettingsManager,
    @JvmField val analytics: AnalyticsReporter
) {
    /**
     * Stores the questionnaire and tip flags of [param] in the saved user settings when they
     * differ from the current ones, then notifies the settings listener, if any.
     */
    fun updateSettings(param: Pair<DarwinQuestionnaire, DarwinTip>) {
        // Settings are written only when one of the two flags differs from the stored value. This
        // avoids needless writes and callbacks.
        val current = settingsManager.getQuestionnaireFlags()
        if (current.first.showQuestionnaire != param.first.showQuestionnaire ||
            current.second.showTip != param.second.showTip
        ) {
            // If there are no saved user settings, nothing is stored and the listener is not
            // notified.
            settingsManager.accountManager.getUserSettings()?.let { existing ->
                val newSettings = existing.copy(
                    showDarwinQuestionnaires = param.first.showQuestionnaire,
                    showDarwinTips = param.second.showTip
                )
                settingsManager.accountManager.setUserSettings(newSettings)
                // The listener is called after the store, so it sees settings that are already
                // persisted.
                settingsManager.callback?.onUserSettingsChanged(newSettings)
            }
        }
    }
}
