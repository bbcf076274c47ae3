/*
 * Turns a share id into an open-file navigation event, or into the matching error and analytics
 * report. It checks connectivity, asks the view model's share link opener for the host item, then
 * posts file arguments on success. On failure it maps the error code's internal message to an
 * analytics reason. resolve is a suspend function with no return value; all results leave through
 * the view model's event streams.
 */
package app.cloud.ui

import app.analytics.ValueFlagEvent
import app.drawing.FileFragmentFactory
import app.analytics.values.ShareDownloadError as ShareLinkError
import app.filebrowser.ErrorType
import logging.Logger3 as AppLogger
import app.result.Result.Failure
import app.result.Result.Success
import data.value.NamedValue
import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.sharelink.ShareLinkProvider
import com.evrinex.autocadws.R

class ResolveShareLinkCoroutine(
    val viewModel: CloudSourcesViewModel,
    val shareId: String
) {

    suspend fun resolve() {
        val navigationEvents = viewModel.events
        val errorMessageEvents = viewModel.errorEvent
        val analyticsManager = viewModel.analyticsManager
        // Offline, the lookup is skipped entirely and only the offline error is shown.
        if (!viewModel.connectivityMonitor.connected) {
            viewModel.showOfflineError()
            return
        }
        when (val resultResult = viewModel.shareLinkOpener.findHostItem(shareId)) {
            is Success -> {
                val item = resultResult.value as CloudStorageItem?
                if (item != null) {
                    val bundle = FileFragmentFactory.createFileArgsWithUri(item, false, null)
                    navigationEvents.postValue(ValueFlagEvent(app.cloud2.ArgsEvent(bundle)))
                } else {
                    val error = IllegalStateException("no host file in the share link")
                    AppLogger.report(error)
                    errorMessageEvents.setValue(ValueFlagEvent(R.string.error_general))
                }
            }
            is Failure -> {
                // The failure is matched by comparing the internal message text to provider
                // error-code names, so a message that matches none of them, for example an
                // unrecognized code, falls into the server-error branch.
                val errorCode = CloudItemUtils.getInternalMessage(resultResult.value as ErrorCode)
                if (errorCode == ShareLinkProvider.ShareLinkProviderErrorCode.HTTP_GONE_LINK_EXPIRED.name) {
                    analyticsManager.reportDownloadShareFail(shareId, ShareLinkError.SHARE_LINK_EXPIRED)
                    // Only an expired link gets its own navigation event and an extra tracked
                    // event; every other failure shows the same general error and differs only in
                    // the analytics reason.
                    navigationEvents.postValue(ValueFlagEvent(app.cloud2.ValueEvent(ErrorType.SHARE_LINK_EXPIRED)))
                    // Builds a one-entry map keyed "Share Id" for the tracked event.
                    val inputMap = arrayOf(NamedValue("Share Id", shareId)).associate { it.key to it.value }
                    analyticsManager.trackEvent("Share Link Expired Message Load", inputMap, false)
                } else if (errorCode == ShareLinkProvider.ShareLinkProviderErrorCode.HTTP_NOT_FOUND.name) {
                    analyticsManager.reportDownloadShareFail(shareId, ShareLinkError.SHARE_LINK_DELETED_OR_NOT_FOUND)
                    errorMessageEvents.setValue(ValueFlagEvent(R.string.error_general))
                } else if (errorCode == ShareLinkProvider.ShareLinkProviderErrorCode.HTTP_AUTHENTICATION.name) {
                    analyticsManager.reportDownloadShareFail(shareId, ShareLinkError.AUTHORIZATION_ERROR)
                    errorMessageEvents.setValue(ValueFlagEvent(R.string.error_general))
                } else if (errorCode == ShareLinkProvider.ShareLinkProviderErrorCode.HTTP_BAD_REQUEST.name) {
                    analyticsManager.reportDownloadShareFail(shareId, ShareLinkError.SHARE_LINK_NOT_VALID)
                    errorMessageEvents.setValue(ValueFlagEvent(R.string.error_general))
                } else {
                    analyticsManager.reportDownloadShareFail(shareId, ShareLinkError.SERVER_ERROR)
                    errorMessageEvents.setValue(ValueFlagEvent(R.string.error_general))
                }
            }
        }
    }
}
