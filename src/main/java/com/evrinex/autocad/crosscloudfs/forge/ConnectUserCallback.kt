package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.crosscloudfs.forge.UserProfileTypes.UserInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Class responsible for establishing a connection with the provider
 *
 * Retrieves user information from the API and perform connection with the provider
 */
internal class ConnectUserCallback(
        private val userAttributes: HashMap<String, String>,
        private val provider: ForgeProvider,
        private val callback: Callback1<Metadata>) {

    suspend fun run(client: ForgeClient) {
        try {
            val userId = userAttributes["user_id"] as String?
            val userEmail = userAttributes["user_email"] as String?

            callback.onSuccess(
                if (userId.isNullOrEmpty() || userEmail.isNullOrEmpty()) {
                    // The lookup runs only when either stored attribute is null or empty. Both
                    // must be present to skip the request.
                    val response: UserInfo = client.executeRequest { getUserInfo(client) }

                    provider.connectWithProvidedIdentity(
                        client, userAttributes, response.userId, response.email)
                } else {
                    provider.connectWithProvidedIdentity(
                        client, userAttributes, userId, userEmail)
                })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception from the lookup, from the connection or from onSuccess itself
            // goes to onError instead of propagating.
            callback.onError(provider.getError(e))
        }
    }
}
