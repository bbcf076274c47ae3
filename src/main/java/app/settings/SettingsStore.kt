package app.settings

import androidx.lifecycle.ViewModel
import app.async.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in user's group hub and project settings, by key. AdpTokenManager clears them when
 * the token changes hands, so a new user never sees the last one's projects.
 */
class SettingsStore(val repository: ConfigRepository) : ViewModel() {
    val settings = MutableStateFlow<Map<String, String>>(emptyMap())

    fun clear() {
        settings.value = emptyMap()
    }
}
