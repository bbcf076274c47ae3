// Stand-in for AppAuth's AuthState with the members its token callback reaches under their given
// names (in the real class they are private): the state itself is the real
// net.openid.appauth.AuthState; pendingActions are the actions waiting for a fresh token, taken
// under pendingActionsLock, and needsTokenRefreshOverride forces the next action to refresh first.
package app.auth

import app.tokens.TokenAction

class AuthSession : net.openid.appauth.AuthState() {

    @JvmField
    var needsTokenRefreshOverride: Boolean = false

    @JvmField
    val pendingActionsLock: Any = Any()

    @JvmField
    var pendingActions: ArrayList<TokenAction>? = null

    fun accessToken(): String? = getAccessToken()
}
