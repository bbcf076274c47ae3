/*
 * Stores the bundle, then blocks the open while a save is running by showing a toast and reporting
 * the save dialog load with SaveMode.OPEN_EXTERNAL. Otherwise, a read-only canvas with a trial
 * user or drawing file context raises a ModelState error if collaboration changes are pending, or
 * saves with TERMINATE. Every other case reopens the drawing from the bundle.
 */
package app.drawing

import android.os.Bundle

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R

import app.analytics.Event
import app.cloud2.ModelState
import app.cloud2.SaveMode
import app.cloud2.SaveTrigger
import app.data.SaveState

/**
 * Stores [bundle] and opens the external drawing, or reports that a save is still running.
 */
suspend fun DrawingViewModel.openExternalDrawingCoroutine(bundle: Bundle) {
    // Set before any branch, so the bundle is kept even when the save is still running.
    savedInstanceBundle = bundle
    when {
        saveStateLive.value == SaveState.STARTED -> {
            toastLive.postValue(Event(R.string.save_changes_still_saving_message))
            analyticsManager.reportSavingDialogLoad(
                currentItemLive.value as CloudStorageItem?,
                cloudStorage,
                SaveMode.OPEN_EXTERNAL,
                sessionSeconds,
                lastSessionTimeMillis,
                dwgFingerprintId,
                traceCount(),
            )
        }

        else -> {
            val isTrialUser = isTrialUser
            val canSaveOrRestoreState = canvasMode.isReadOnly() && (isTrialUser || hasDrawingFileContext)
            when {
                canSaveOrRestoreState -> when {
                    hasPendingCollaborationChanges() -> { errorLive.value = Event(ModelState(SaveTrigger.ExitDrawingWithFileName)) }

                    else -> saveWithProgress(SaveTrigger.TERMINATE)
                }

                else -> reopenDrawing(bundle)
            }
        }
    }
}
