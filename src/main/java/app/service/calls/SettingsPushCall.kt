package app.service.calls

import app.main.SettingsManager
import calls.ServiceCall
import com.evrinex.autocad.services.settings.model.UserSettings

/** Pushes the merged user [settings] to the server for [settingsManager]. */
class ServiceCallContinuation(
    private val settingsManager: SettingsManager,
    private val settings: UserSettings
) : ServiceCall {
    override suspend fun execute(owner: Any?): Any? = settingsManager.saveSettings(settings)
}
