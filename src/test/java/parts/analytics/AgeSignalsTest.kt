/*
 * Drives AgeSignalsChecker against Play's FakeAgeSignalsManager: each step sets the fake's next
 * result or exception, calls the checker, and compares the verdict it returns. The launch check,
 * checkAgeSignals, reads a significant-change status and also stores its verdict in
 * ageSignalsState. The purchase check, checkAgeEligibility, reads an access status for an
 * activity. A new checker is built before each test, so no verdict carries over between tests.
 */
package parts.analytics

import agesignals.AgeSignalsAllowed
import agesignals.AgeSignalsBlocked
import android.app.Activity
import org.robolectric.RuntimeEnvironment
import app.cloud2.AgeSignalsChecker
import app.cloud2.AgeSignalsDenied
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import com.google.android.play.agesignals.AgeSignalsAccessResult
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsErrorCode
import com.google.android.play.agesignals.model.AgeSignalsStatus
import com.google.android.play.agesignals.model.SignificantChangeStatus
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.HostRunner

/** Play's age signals: the launch check blocks the app only when a parent declined it; purchases need the signals shared. */
@RunWith(HostRunner::class)
class AgeSignalsTest {
    /**
     * The checker reads everything it sees from this fake, so each setNext call decides the
     * outcome of the checker call that follows it.
     */
    private val manager = FakeAgeSignalsManager()
    private lateinit var checker: AgeSignalsChecker

    @Before
    fun setUp() {
        // Because the checker is rebuilt for every test, ageSignalsState is read from a checker
        // that has run no check yet.
        checker = AgeSignalsChecker(manager, FeatureFlagStore(RuntimeEnvironment.getApplication()))
    }

    /**
     * Builds a result that carries only the significant-change status, the one field these launch
     * checks vary.
     */
    private fun signals(change: Int) = AgeSignalsResult.builder().setSignificantChangeStatus(change).build()

    @Test
    fun launchCheckBlocksOnlyADeclinedAccountAndKeepsTheResult() = runBlocking {
        // Until the first check completes, no verdict is held.
        assertNull(checker.ageSignalsState.value)
        manager.setNextAgeSignalsResult(signals(SignificantChangeStatus.DECLINED))
        assertEquals(AgeSignalsBlocked, checker.checkAgeSignals())
        // The verdict is kept as state as well as returned, so later readers see BLOCKED without
        // checking again.
        assertEquals(AgeSignalsBlocked, checker.ageSignalsState.value)
        manager.setNextAgeSignalsResult(signals(SignificantChangeStatus.PENDING))
        // PENDING does not block, so DECLINED is the only status here that blocks.
        assertEquals(AgeSignalsAllowed, checker.checkAgeSignals())
        // No signal from Play (an error) restricts nothing.
        manager.setNextAgeSignalsException(AgeSignalsException(AgeSignalsErrorCode.API_NOT_AVAILABLE))
        assertEquals(AgeSignalsAllowed, checker.checkAgeSignals())
    }

    @Test
    fun purchasesNeedTheSignalsShared() = runBlocking {
        // An activity for the purchase check, which takes one as its argument.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        fun access(status: Int) = AgeSignalsAccessResult.builder().setAgeSignalsStatus(status).build()
        manager.setNextAgeSignalsAccessResult(access(AgeSignalsStatus.VERIFICATION_REQUIRED))
        // Both denials carry a flag: true for VERIFICATION_REQUIRED and false for NOT_SHARED,
        // which lets callers tell the two apart.
        assertEquals(AgeSignalsDenied(true), checker.checkAgeEligibility(activity))
        manager.setNextAgeSignalsAccessResult(access(AgeSignalsStatus.NOT_SHARED))
        assertEquals(AgeSignalsDenied(false), checker.checkAgeEligibility(activity))
        manager.setNextAgeSignalsAccessResult(access(AgeSignalsStatus.SHARED))
        // SHARED is the only access status of the three that allows the purchase.
        assertEquals(AgeSignalsAllowed, checker.checkAgeEligibility(activity))
    }
}
