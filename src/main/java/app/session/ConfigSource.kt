package app.session

import android.content.res.Configuration
import android.content.res.Resources
import app.auth.AuthState
import app.auth3.AuthSession
import app.consent2.UserConsentRepository
import assistant.AssistantUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The assistant's host: the values its web page asks WebMessageRouter for (the signed-in user's
 * session, product, token, group and theme, and the user's consents), and the assistant's state and
 * availability, which the router mirrors into its own state.
 */
class ConfigSource(val userConsentRepository: UserConsentRepository) {
    /** The assistant's state as the host last set it; null until it is set. */
    val assistantState = MutableStateFlow<AssistantUiState?>(null)

    /** Whether the assistant can be used now. */
    val assistantAvailable = MutableStateFlow(false)

    /** The user's consent preferences: refreshed where some are cached, else none. */
    suspend fun loadConfig(): Any? = userConsentRepository.getPreferencesOrDefault()

    suspend fun getUserConsent(): Any? {
        @Suppress("UNCHECKED_CAST")
        val preferences = loadConfig() as List<consent.model.Preference2>
        return UserConsentRepository.toPreferenceMaps(preferences)
    }

    fun getSessionId(): String = AuthSession.sessionId

    /** The product's facet data; none before the SDK names its product. */
    fun getProductInfo(): Map<String, Any?>? {
        val product = AuthSession.product ?: return null
        return product.collectData(product)
    }

    /** The signed-in user's token; empty when nobody is signed in. */
    fun getAccessToken(): String = AuthState.token

    fun getGroupInfo(): Map<String, String> = mapOf(
        "user_hub_id" to AuthState.groupHubId,
        "user_hub_urn" to AuthState.groupHubUrn,
        "user_project_id" to AuthState.groupProjectId,
        "user_project_urn" to AuthState.groupProjectUrn,
    )

    /** Dark blue in the system's night mode, else light gray; the density is always high. */
    fun getTheme(): Map<String, String> {
        val uiMode = Resources.getSystem().configuration.uiMode
        val night = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return mapOf("color" to if (night) "dark-blue" else "light-gray", "density" to "high")
    }

    /** Copies each state the host sets into the router's state. */
    suspend fun collectAssistantState(state: MutableStateFlow<AssistantUiState>) {
        assistantState.collect { value -> if (value != null) state.value = value }
    }

    /** Marks the router's web view ready while the assistant is available. */
    suspend fun collectAssistantAvailability(state: MutableStateFlow<AssistantUiState>) {
        assistantAvailable.collect { available ->
            val current = state.value
            state.value = AssistantUiState(available, current.currentUrl, current.lastError, current.isLoading, current.pendingMessages)
        }
    }
}
