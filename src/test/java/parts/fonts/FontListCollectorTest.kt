package parts.fonts

import app.collect.CollectResult
import app.collect.ListCollector
import coroutines.ContinuationFactory
import fonts.FontCache
import fonts.FontEntry
import fonts.PlatformLoader
import fonts.TypefaceRequest
import fonts.Weight
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tasks.SuspendSwitchLambda
import start.HostRunner

/** A font list loaded in the background: the collector, launched as the resolver launches it. */
@RunWith(HostRunner::class)
class FontListCollectorTest {
    private val request = TypefaceRequest(null, Weight(400), 0)
    private val results = ArrayList<CollectResult<Any?>>()

    private fun launch(items: List<Any>, scope: CoroutineScope): ListCollector {
        val collector = ListCollector(items, "initial", request, FontCache(), { results.add(it) }, PlatformLoader())
        ContinuationFactory.launch(scope, null, 4, SuspendSwitchLambda(collector, null, 12), 1)
        return collector
    }

    /** Once every font is gone through, the value is reported once, as cacheable. */
    @Test
    fun aCollectedListReportsItsValueOnce() {
        val collector = launch(listOf(FontEntry(Weight(400)), FontEntry(Weight(700))), CoroutineScope(Dispatchers.Unconfined))
        assertEquals(1, results.size)
        assertEquals("initial", results[0].value)
        assertTrue(results[0].cacheable)
        assertFalse(collector.pending)
    }

    /** An entry that is not a font fails the load, and the value is still reported. */
    @Test
    fun anEntryThatIsNotAFontFailsTheLoadButStillReports() {
        val failures = ArrayList<Throwable>()
        val handler = CoroutineExceptionHandler { _, e -> failures.add(e) }
        val collector = launch(listOf(FontEntry(Weight(400)), "not a font"), CoroutineScope(Dispatchers.Unconfined + handler))
        assertTrue(failures.single() is ClassCastException)
        assertEquals(1, results.size)
        assertFalse(collector.pending)
    }
}
