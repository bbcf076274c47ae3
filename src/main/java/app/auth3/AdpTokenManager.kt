package app.auth3

import androidx.lifecycle.viewModelScope
import app.auth.AuthState
import com.evrinex.adp_mobile_sdk.InvalidTokenException
import java.io.Serializable
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logging.ViewModelHandler
import session.SessionStore

/**
 * Reads the user ID from access tokens, stores the token state and forwards it to the assistant.
 */
class AdpTokenManager {

    val logger = ViewModelHandler("ADP")

    val sessionStore = SessionStore()

    /**
     * Requests the consent status from the consent repository.
     *
     * If the status is not valid, it logs the failure and returns `null`.
     *
     * @return The payload of the consent status, or `null` if the status is not valid.
     */
    suspend fun fetchUserId(): Any? {
        val accountService = DiGraph.getAccountService()
        val consent = accountService.repository.getUserPreference() ?: return null
        try {
            // Preferences are returned only when userActionRequired is true. Otherwise the
            // exception thrown here is caught below, and the caller gets null.
            if (consent.userActionRequired.not())
                throw InvalidTokenException("Invalid token")
            else
                return consent.preferences
        } catch (ex: InvalidTokenException) {
            logger.error("Invalid token ${ex.message}")
            return null
        }
    }

    fun applyAccessToken(accessToken: String?) {

        val accountService = DiGraph.getAccountService()
        // A null or empty token gives "unnamed". A token without three dot-separated parts makes
        // parseUserId return null, which is stored as an empty string below.
        val userId = if (accessToken.isNullOrEmpty()) {
            "unnamed"
        } else {
            parseUserId(accessToken, accountService.logger)
        }
        AuthState.userId = userId ?: ""
        // The assistant receives an empty string rather than null when there is no token.
        val token = accessToken ?: ""
        AuthState.token = token

        sendToAssistant("accesstoken", token)

        // Clear old user linked properties for group hubs and projects
        // Makes sure the tracker is created before its attributes are reset
        DiGraph.getTrackerViewModel()
        ViewModelHandler("TrackerViewModel").info("group attributes are cleared.")
        AuthState.groupHubId = ""
        AuthState.groupHubUrn = ""
        AuthState.groupProjectId = ""
        AuthState.groupProjectUrn = ""
        val groupInfo = HashMap<String, String>()
        groupInfo["user_hub_id"] = ""
        groupInfo["user_hub_urn"] = ""
        groupInfo["user_project_id"] = ""
        groupInfo["user_project_urn"] = ""
        // HashMap is Serializable, so this cast only satisfies the parameter type. The four keys
        // mirror the provider fields cleared just above.
        this.sendToAssistant("groupinfo", groupInfo as Serializable)

        val projectRepository = DiGraph.getProjectRepository()
        // Clearing runs in a coroutine, so this method returns before the project repository is
        // actually empty.
        projectRepository.viewModelScope.launch {
            projectRepository.clear()
        }
    }

    /**
     * Parses the field 'userid' from the JWT token.
     *
     * This method splits the JWT token into its components, decodes the payload,
     * and retrieves the 'userid' field from the JWT payload.
     * If the token does not have three parts, it logs a message and returns `null`.
     *
     * @param token The access token.
     * @param logger Logger used for the parsing messages.
     * @return The user ID as a String if it exists, or `null` if the token is invalid or does not contain a 'userid' field.
     */
    @OptIn(ExperimentalEncodingApi::class)
    private fun parseUserId(token: String, logger: ViewModelHandler): String? {
        // A token has the form header.payload.signature. For example, "a.b.c" splits into three
        // parts, and "b" is the payload.
        val parts = token.split('.')
        if (parts.size != 3) {
            logger.info("Token not valid")
            return null
        }

        val payload = parts[1]
        // Decoding and JSON parsing failures are not caught here. They propagate out of
        // applyAccessToken.
        val decodedPayload = Base64.UrlSafe.decode(payload.padEnd((payload.length + 3) / 4 * 4, '='))
        val jsonString = decodedPayload.decodeToString()
        val jsonObject = Json.decodeFromString<JsonElement>(jsonString).jsonObject

        // A missing "userid" gives null. A non-primitive value makes jsonPrimitive throw
        // IllegalArgumentException.
        val userId = jsonObject["userid"]?.jsonPrimitive?.content

        logger.info("Token O2ID for logged in user: $userId")

        return userId
    }

    /** Sets the user id the events are sent under; null clears it. */
    fun setUserId(userId: String?) {
        AuthState.userId = userId ?: ""
    }

    /** Notifies the event to Assistant WebView */
    fun sendToAssistant(event: String, value: Serializable) {
        try {
            // Only exceptions raised while obtaining the client or launching are caught. The event
            // is then dropped and just logged.
            val assistantViewModel = DiGraph.getNetworkClient()
            assistantViewModel.viewModelScope.launch {
                assistantViewModel.sendToAssistant(event, value)
            }
        } catch (ise: IllegalStateException) {
            logger.warn("Assistant not initialized. Message not sent: $event")
        }
    }
}
