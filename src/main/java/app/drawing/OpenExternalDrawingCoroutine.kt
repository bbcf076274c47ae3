package app.drawing

import android.os.Bundle

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R

import app.analytics.Event
import app.cloud2.LoadState
import app.cloud2.ModelState
import app.cloud2.SaveMode

/**
 * Stores [bundle] and opens the external drawing, or reports that a save is still running.
 */
suspend fun DrawingViewModel.openExternalDrawingCoroutine(bundle: Bundle) {
    // Stored before any branch, so the bundle is kept even when a save is still running.
    savedInstanceBundle = bundle
    when {
        lifecycleStateLive.e() == LoadState.STARTED -> {
            toolbarLive.j(Event(R.string.save_changes_still_saving_message))
            analyticsManager.reportSavingDialog(
                currentItemLive.e() as CloudStorageItem?,
                cloudStorage,
                SaveMode.OPEN_EXTERNAL_DRAWING,
                sessionSeconds,
                lastSessionTimeMillis,
                dwgFingerprintId,
                pendingSaveResult(),
            )
        }

        else -> {
            val isTrialUser = isTrialUser
            // Saving is attempted only in canvas mode, and only for a trial user or when a drawing
            // file context exists. Otherwise the bundle is restored directly.
            val canSaveOrRestoreState = canvasMode.e() && (isTrialUser || hasDrawingFileContext)
            when {
                canSaveOrRestoreState -> when {
                    // A pending save posts a ModelState error instead of calling saveAndOpen.
                    isSavePending() -> errorLive.m(Event(ModelState(SaveMode.OPEN_EXTERNAL_DRAWING)))

                    else -> saveAndOpen(SaveMode.OPEN_EXTERNAL_DRAWING)
                }

                else -> restoreState(bundle)
            }
        }
    }
}
