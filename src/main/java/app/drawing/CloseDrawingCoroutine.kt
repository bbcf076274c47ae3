/*
 * Reports to the view model's analytics manager that the save dialog loaded for closing a drawing,
 * using SaveMode.CLOSE with the current item, storage, session timing, fingerprint and trace
 * count.
 */
package app.drawing

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

import app.cloud2.SaveMode

suspend fun closeDrawingCoroutine(
    viewModel: DrawingViewModel
) {
    val analyticsFacade = viewModel.analyticsManager
    analyticsFacade.reportSavingDialogLoad(
        viewModel.currentItemLive.value as CloudStorageItem?,
        viewModel.cloudStorage,
        SaveMode.CLOSE,
        viewModel.sessionSeconds,
        viewModel.lastSessionTimeMillis,
        viewModel.dwgFingerprintId,
        viewModel.traceCount(),
    )
}
