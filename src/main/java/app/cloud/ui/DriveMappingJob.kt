/*
 * Creates a mapped cloud item for the account through the view model's file repository, then
 * updates the view model according to the result. On success the item feeds a license check and a
 * connect-to-cloud analytics report, recents are reloaded, and any pending share link is consumed
 * and opened. On failure one of two events is posted to the view model's event stream, chosen by
 * the error's internal message, and the failure is reported. Both branches end with stopLoading.
 */
package app.cloud.ui

import app.analytics.ValueFlagEvent
import app.cloud2.IntState
import app.cloud2.ProviderKind
import app.cloud2.RetryAction
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider
import com.evrinex.autocad.services.auth.model.Account
import app.result.Result.Failure
import app.result.Result.Success

class DriveMappingJob(
    private val account: Account,
    private val mapping: ProviderKind,
    private val viewModel: CloudSourcesViewModel
) {
    suspend fun run() {
        val mappingId = mapping.type
        val eventLiveData = viewModel.events
        val fileRepository = viewModel.fileRepository
        val accountId = account.id.toString()
        // The mapping type is sent both here and as the first argument to createMappedItem, and
        // the account id string is also the second argument.
        val eventParams = mapOf(
            Pair("account_id", account.id.toString()),
            Pair("user_email", account.email),
            Pair("mapping_id", mappingId),
            Pair("base_url", viewModel.oxygenEndpoint)
        )
        val result = fileRepository.createMappedItem(
            mappingId, accountId, eventParams, emptyMap<String, String>()
        )
        when (result) {
            is Success -> {
                // A Success that carries a null value throws NullPointerException here, so
                // stopLoading is never reached.
                val item = result.value!!
                viewModel.checkDriveLicense(item)
                viewModel.analyticsManager.reportConnectToCloud(CloudItemUtils.getProviderLabel(item, viewModel.accountManager))
                viewModel.reloadRecents(false)
                // The pending URI is cleared before openShareLink is called, so a given link is
                // opened only once.
                viewModel.pendingShareUri?.let { viewModel.pendingShareUri = null; viewModel.openShareLink(it) }
                viewModel.stopLoading()
            }
            is Failure -> {
                // The cast assumes every failure carries an ErrorCode, and any other error type
                // throws ClassCastException.
                val error = result.error as ErrorCode
                val code = CloudItemUtils.getInternalMessage(error)
                // Only the empty-drive invalid-license message posts IntState(0). Every other
                // failure, including an unrecognised message, posts a RetryAction.
                if (code == AutodeskDriveProvider.DriveProviderErrorCode.INVALID_LICENSE_EMPTY_DRIVE.name) {
                    eventLiveData.postValue(ValueFlagEvent(IntState(0)))
                } else {
                    eventLiveData.postValue(ValueFlagEvent(RetryAction()))
                }
                viewModel.reportConnectFailure(mapping.displayName(), CloudItemUtils.describeError(error))
                viewModel.stopLoading()
            }
        }
    }
}
