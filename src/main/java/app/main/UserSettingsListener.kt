package app.main

import com.evrinex.autocad.services.settings.model.UserSettings

/** Told by [SettingsManager] when the stored user settings change. */
interface UserSettingsListener {
    fun onUserSettingsChanged(settings: UserSettings)
}
