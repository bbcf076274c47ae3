package app.tokens

import net.openid.appauth.AuthorizationException

/** Waits for a fresh access token: gets the token, or null with the error that stopped it. */
fun interface TokenAction {
    fun onTokenResult(accessToken: String?, error: AuthorizationException?)
}
