/*
 * Finishes a cloud account sign-in once the authenticator has answered. AccountSignInCoroutine
 * turns whatever the callback handed back into a Result and passes it to accountSignIn.
 * accountSignIn then either reports the failure or turns the credentials into a mapped storage
 * item through fileRepository. If creating that item fails, it logs the account out again. All
 * three return paths end with reloadRecents(false) and then stopLoading().
 */
package app.cloud.ui

import app.analytics.ValueFlagEvent
import app.cloud2.AccountCredentials
import app.cloud2.RetryAction
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import app.result.Result.Failure
import app.result.Result.Success

/**
 * Completes account sign-in after the auth API returns credentials.
 */
internal suspend fun CloudSourcesViewModel.accountSignIn(
    credentials: Result<Map<String, Any?>>,
    accountInfo: AccountCredentials,
    authApi: Authenticator
) {
    // A failed Result posts a RetryAction and reports the failure, using "Unknown" when the
    // exception carries no message.
    val error = credentials.exceptionOrNull()
    if (error != null) {
        events.postValue(ValueFlagEvent(RetryAction()))
        reportConnectFailure(accountInfo.displayName(), error.message ?: "Unknown")
        reloadRecents(false)
        stopLoading()
        return
    }
    val authParams = credentials.getOrThrow()
    // A missing or null account_id throws here, before any mapping exists; a non-String value
    // fails the cast instead.
    val token = authParams["account_id"] as String? ?: throw IllegalStateException("Invalid account ID")
    val mappingResult = fileRepository.createMappedItem(
        providerType = accountInfo.type,
        remoteId = token,
        headers = authParams.mapValues { it.value.toString() },
        extras = emptyMap()
    )
    if (mappingResult is Failure) {
        // The logout gets the same stringified params, so the authenticator session does not
        // outlive a failed mapping.
        authApi.logout(authParams.mapValues { it.value.toString() }, NoOpLogoutCallback())
        events.postValue(ValueFlagEvent(RetryAction()))
        reportConnectFailure(accountInfo.displayName(), CloudItemUtils.describeError(mappingResult.error as ErrorCode))
        reloadRecents(false)
        stopLoading()
        return
    }

    // Reaching this line means the result was not a Failure, so it is cast to Success and its
    // value to CloudStorageItem.
    val mappedItem = (mappingResult as Success).value as CloudStorageItem
    fileRepository.updateFingerprints(mappedItem.mappingName, emptyMap())
    analyticsManager.reportConnectToCloud(CloudItemUtils.getProviderLabel(mappedItem, accountManager))
    // The pending share link is cleared before it is opened, so it is opened only once.
    pendingShareUri?.let { pendingShareUri = null; openShareLink(it) }
    reloadRecents(false)
    stopLoading()
}

/**
 * The sign-in as the login callback launches it (WeakLoginCallback): [user] is what the
 * authenticator handed back, either a Result or the account's map, and goes on to [accountSignIn].
 */
class AccountSignInCoroutine(
    private val user: Any?,
    private val viewModel: CloudSourcesViewModel,
    private val accountInfo: AccountCredentials,
    private val authApi: Authenticator,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A Result passes through unchanged and a Map is wrapped as success. Anything else, null
        // included, becomes a "No account" failure and takes the retry path.
        val credentials = when (user) {
            is Result<*> -> user as Result<Map<String, Any?>>
            is Map<*, *> -> Result.success(user as Map<String, Any?>)
            else -> Result.failure(IllegalStateException("No account"))
        }
        viewModel.accountSignIn(credentials, accountInfo, authApi)
    }
}
