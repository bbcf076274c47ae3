package app.cloud.ui

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands a provider's logout result to the suspended [signOut]: the signed-out user, or null when
 * none was connected.
 */
class ResultCallback(private val continuation: Continuation<Any?>) : Authenticator.LogoutCallback {
    override fun onLogoutComplete(user: Any?) {
        continuation.resume(user)
    }
}
