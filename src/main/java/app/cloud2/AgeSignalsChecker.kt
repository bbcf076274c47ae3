package app.cloud2

import agesignals.AgeSignalsAllowed
import agesignals.AgeSignalsBlocked
import agesignals.AgeSignalsResult
import android.app.Activity
import app.settings.flags.FeatureFlagManager
import com.google.android.gms.tasks.Task
import com.google.android.play.agesignals.AgeSignalsAccessRequest
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.model.AgeSignalsStatus
import com.google.android.play.agesignals.model.SignificantChangeStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger3 as Logger
import kotlin.coroutines.resume
import java.util.concurrent.Executor

/**
 * Asks Play's age signals whether the account may use the app (checkAgeSignals) and whether it may
 * buy (checkAgeEligibility). A failed Play call (no Play services, no signal) restricts nothing.
 */
class AgeSignalsChecker(
    private val ageSignalsManager: AgeSignalsManager,
    val featureFlagManager: FeatureFlagManager,
) {

    private val mutableAgeSignalsState = MutableStateFlow<AgeSignalsResult?>(null)

    /** The last result of checkAgeSignals; null until the first check ends. */
    val ageSignalsState: StateFlow<AgeSignalsResult?> = mutableAgeSignalsState

    /** The app is blocked when a supervising parent declined it. */
    suspend fun checkAgeSignals(): AgeSignalsResult {
        val signals = ageSignalsManager.checkAgeSignals(AgeSignalsRequest.builder().build()).awaitOrNull(0)
        val result = if (signals?.significantChangeStatus() == SignificantChangeStatus.DECLINED) {
            AgeSignalsBlocked
        } else {
            AgeSignalsAllowed
        }
        mutableAgeSignalsState.value = result
        return result
    }

    /** Purchases need the age signals shared; activity shows Play's sharing prompt. */
    suspend fun checkAgeEligibility(activity: Activity): AgeSignalsResult {
        val request = AgeSignalsAccessRequest.builder().setActivity(activity).build()
        val access = ageSignalsManager.requestAgeSignalsAccess(request).awaitOrNull(1)
        return when (access?.ageSignalsStatus()) {
            AgeSignalsStatus.VERIFICATION_REQUIRED -> AgeSignalsDenied(true)
            AgeSignalsStatus.NOT_SHARED -> AgeSignalsDenied(false)
            else -> AgeSignalsAllowed
        }
    }

    // The listeners run on the thread that completes the task, so a caller blocking the main
    // thread still gets its answer. ResumeCallback hands the task's result on (variant 0: the
    // signals; 1: the access, whose missing result is a failure).
    private suspend fun <T> Task<T>.awaitOrNull(variant: Int): T? = suspendCancellableCoroutine { cont ->
        val direct = Executor { it.run() }
        addOnSuccessListener(direct) { ResumeCallback(cont, variant).invoke(it) }
        addOnFailureListener(direct) { e ->
            Logger.info(e, "Age signals are not available")
            cont.resume(null)
        }
    }
}
