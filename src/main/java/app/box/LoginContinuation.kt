package app.box

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator

/**
 * Exchanges the authorization response for a Box connection, caches and
 * persists that connection, and reports the account to [callback].
 */
internal suspend fun loginContinuation(
    authenticator: BoxAuthenticator,
    authRequest: net.openid.appauth.AuthorizationResponse,
    callback: Authenticator.LoginCallback,
) {
    try {
        val (connection, accountId, userEmail) =
            BoxAuthenticator.exchangeToken(authenticator, authRequest)
        // The connection is cached before it is saved, so it stays usable in this process even if
        // persisting fails.
        authenticator.connections[accountId] = connection
        // Persist a snapshot so a later process can restore this session.
        val stateStore = authenticator.stateStore.value
        // This string is what getConnection later passes to BoxAPIConnection.restore.
        val state = connection.save()
        stateStore
            .getPrefs(accountId)
            .edit()
            .putString("state", state)
            .apply()
        callback.onLoginComplete(
            Result.success(
                mapOf(
                    "account_id" to accountId,
                    "user_email" to (userEmail ?: ""),
                ),
            ),
        )
    } catch (e: Exception) {
        // A failure after caching still leaves the connection in the map.
        callback.onLoginComplete(Result.failure<Any>(e))
    }
}
