/*
 * Handles a failed share: logs the exception, flags it, sends one save-failure report built from
 * the account, file, storage and session details, sets the load state to FAIL, and emits on the
 * share event stream either a TriggerEvent holding the share action (when showFallback is true) or
 * a PlainFailureEvent.
 */
package app.drawing

import app.analytics.ValueFlagEvent
import app.cloud2.LoadState
import app.cloud2.PlainFailureEvent
import app.cloud2.SaveTrigger
import app.cloud2.TriggerEvent
import logging.Logger3

/** Reports a failed share, marks the load as failed and emits the follow-up event. */
suspend fun DrawingViewModel.shareError(cause: Exception, shareAction: SaveTrigger, timestamp: Long, shareType: String, shareLink: String, showFallback: Boolean) {
    Logger3.error(cause)
    // handleShareAfterSave reads this flag. On a read-only canvas, it sends a later share to the
    // action sheet and a fresh save.
    shareFailed = true
    val reporter = analyticsManager
    val context = appContext
    val account = accountManager
    val externalFileInfo = fileInfo
    val fileContext = currentFileContext
    val storageItem = fileContext?.getWorkVersion()?.getItem()
    val cloudStorage = cloudStorage
    val sessionTime = sessionSeconds
    val message = cause.message ?: ""
    val fingerprint = dwgFingerprintId
    val fileSize = svFileSize()
    reporter.reportSaveFailure(context, account, externalFileInfo, storageItem, cloudStorage, shareAction.toSaveMode(), sessionTime, timestamp, 0, message, fingerprint, fileSize, shareType, shareLink)
    loadStateLive.m(LoadState.FAIL)
    if (showFallback) {
        shareEventLive.m(ValueFlagEvent(TriggerEvent(shareAction)))
    } else {
        shareEventLive.m(ValueFlagEvent(PlainFailureEvent()))
    }
}
