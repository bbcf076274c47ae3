/*
 * Runs a Dropbox file search through the provider and reports the outcome to a callback, and signs
 * an AcadAuth user in by suspending on a cancellable continuation. The continuation is resumed in
 * one of two ways. Offline, it is resumed from the cached AuthState. Online, it is handed to
 * TokenCallback together with the AuthState. AuthSignInSuspend wraps searchFiles as a suspend
 * lambda that forwards its fields by position.
 */
package com.evrinex.autocad.crosscloudfs.dropbox

import app.auth.TokenCallback
import im.b_2 as ClientHolder
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import com.dropbox.core.v2.files.SearchV2Result as a1_2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

suspend fun searchFiles(
    provider: DropboxProvider,
    callback: Callback1<Array<Item>>,
    scopes: Array<String>?,
    isCleanUpOnly: Boolean,
    isSessionDestroyedOnCancel: Boolean,
    dbxClientHolder: ClientHolder?,
    mQuery: String?,
    accountId: String
) {
    try {
        // The command result is cast to Dropbox's SearchV2Result. Any other type throws
        // ClassCastException, which the catch below reports.
        val resultValue = provider.executeCommand(
            FileSearchAction(scopes, isCleanUpOnly, isSessionDestroyedOnCancel,
                dbxClientHolder, mQuery, accountId)) as a1_2

        // DropboxProvider.toItems turns the search matches into the Item array the callback
        // expects.
        callback.onSuccess(DropboxProvider.toItems(resultValue.matches))
    } catch (e: java.lang.Exception) {
        // Anything thrown by the command, the cast or onSuccess itself is mapped by
        // provider.getError and sent to onError. Throwables that are not Exceptions propagate to
        // the caller.
        callback.onError(provider.getError(e))
    }
}

/*
 * Resumes the continuation with an AcadAuthException, if it is still active.
 */
internal fun resumeWithAuthException(
    continuation: CancellableContinuation<AcadSignInResult>,
    message: String,
    exception: AuthorizationException?
) {
    if (!continuation.isActive) {
        return
    }
    // runCatching swallows the IllegalStateException raised when another path resumes or cancels
    // the continuation between the isActive check and this call.
    runCatching {
        continuation.resumeWithException(AcadAuthException(message, exception))
    }
}

suspend fun AcadAuth.signIn(
    authKey: String?,
    refreshTokenOnly: Boolean,
    context: CoroutineContext
): AcadSignInResult? = withContext(context) {
    /*
     * Acquiring the mutex to prevent multiple concurrent calls to perform a signin.
     */

    mutex.withLock {
        // Either this block or TokenCallback completes the continuation, and signIn returns what
        // it is resumed with. Because the lock is held until then, a second sign-in waits until
        // the first is resumed or cancelled.
        suspendCancellableCoroutine<AcadSignInResult> { continuation ->
            val authState: AuthState = authStateManager.getAuthState(authKey)

            if (!isNetworkConnected) {
                //Use previous authstate details if not connected to a network.
                val result = getSignInResultFromAuthState(authState)
                // A null cached result makes signIn throw AcadAuthException with no cause rather
                // than return null.
                if (result != null) {
                    if (continuation.isActive) {
                        runCatching { continuation.resume(result) }
                    }
                } else {
                    resumeWithAuthException(
                        continuation,
                        "Offline and unable to get cached sign in result",
                        null
                    )
                }
            } else {
                //Fetch fresh tokens if connected to a network.
                authState.needsTokenRefresh = forceRefresh
                // Setting needsTokenRefresh from forceRefresh first makes AppAuth refresh even
                // unexpired tokens when the flag is true. TokenCallback then receives the
                // continuation, the receiver, the state, refreshTokenOnly, authKey and this
                // coroutine scope.
                authState.performActionWithFreshTokens(
                    authService,
                    acadClientAuthentication,
                    TokenCallback(continuation, this@signIn, authState, refreshTokenOnly, authKey, this@withContext)
                )
            }
        }
    }
}

/**
 * The provider's search as the coroutine it launches: the extensions and the files-only and
 * folders-only flags narrow what searchFiles asks for.
 */
class AuthSignInSuspend(
    private val provider: DropboxProvider,
    private val callback: Callback1<Array<Item>>,
    private val extensions: Array<String>?,
    private val filesOnly: Boolean,
    private val foldersOnly: Boolean,
    private val client: ClientHolder?,
    private val namespaceId: String?,
    private val query: String,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. Arguments go by position: extensions becomes scopes, filesOnly becomes
     * isCleanUpOnly, foldersOnly becomes isSessionDestroyedOnCancel, namespaceId becomes mQuery
     * and query becomes accountId.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        searchFiles(provider, callback, extensions, filesOnly, foldersOnly, client, namespaceId, query)
}
