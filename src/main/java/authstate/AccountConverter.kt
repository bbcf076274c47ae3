package authstate

import com.evrinex.autocad.services.auth.model.Account
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import net.openid.appauth.TokenResponse

/**
 * Reads the signed-in account from a token response: the service sends it as JSON in the
 * "user_profile" parameter (AcadAuth.storeConnectedAccount stores it the same way).
 */
object AccountConverter {
    private val json = Json { ignoreUnknownKeys = true }

    /** The account, or null when the response carries none or one that does not read. */
    fun fromTokenResponse(tokenResponse: TokenResponse): Account? {
        val profile = tokenResponse.additionalParameters["user_profile"] ?: return null
        return try {
            json.decodeFromString(Account.serializer(), profile)
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
