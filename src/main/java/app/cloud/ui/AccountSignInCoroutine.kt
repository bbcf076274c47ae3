package app.cloud.ui

import app.analytics.ValueFlagEvent
import app.cloud2.AccountCredentials
import app.cloud2.RetryAction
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
    val error = credentials.exceptionOrNull()
    // On an auth failure nothing is mapped; a retry is offered and the error message, or
    // "Unknown", is reported.
    if (error != null) {
        eventsLiveData.postValue(ValueFlagEvent(RetryAction()))
        reportSignInError(accountInfo.providerName(), error.message ?: "Unknown")
        loadRecentItems()
        hideLoading()
        return
    }
    val authParams = credentials.getOrThrow()
    // A missing account_id throws IllegalStateException; a non-String value throws
    // ClassCastException.
    val token = authParams["account_id"] as String? ?: throw IllegalStateException("Invalid account ID")
    val mappingResult = fileRepository.createMappedItem(
        name = accountInfo.name,
        providerId = token,
        providerParams = authParams,
        mappingParams = emptyMap()
    )
    if (mappingResult is Failure) {
        // No mapped item holds these credentials, so the provider session is logged out.
        authApi.logout(authParams, NoOpLogoutCallback())
        eventsLiveData.postValue(ValueFlagEvent(RetryAction()))
        reportSignInError(accountInfo.providerName(), describeError(mappingResult.error as ErrorCode))
        loadRecentItems()
        hideLoading()
        return
    }

    // Assumes a successful mapping always yields a CloudStorageItem.
    val mappedItem = (mappingResult as Success).value as CloudStorageItem
    fileRepository.updateFingerprints(mappedItem.getMappingName(), emptyMap())
    analyticsManager.reportStorageConnected(getProviderLabel(mappedItem, accountManager))
    openPendingShareUri()
    loadRecentItems()
    // Both the success and failure paths end by reloading recent items and hiding the loader.
    hideLoading()
}
