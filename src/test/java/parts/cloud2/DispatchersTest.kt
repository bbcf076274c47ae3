/*
 * Checks CoroutinesDispatcherProvider under Robolectric. Code launched on main waits until the
 * paused main looper is idled, then runs on the main looper's thread, while io work runs on a
 * different thread. Two separately built providers compare equal and share a hash code.
 */
package parts.cloud2

import android.os.Looper
import app.cloud2.CoroutinesDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.HostRunner

/** The app's dispatchers: main work is posted to the main looper, io work runs off it. */
@RunWith(HostRunner::class)
class DispatchersTest {
    @Test
    fun mainPostsToTheMainLooperAndIoRunsOffIt() {
        val dispatchers = CoroutinesDispatcherProvider()
        var ranOn: Thread? = null
        CoroutineScope(dispatchers.main).launch { ranOn = Thread.currentThread() }
        // Launching only posts to the main looper, so nothing has run yet.
        assertNull(ranOn)
        // Idling the shadow looper runs the posted block.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)

        // runBlocking on the io dispatcher returns the thread the block ran on.
        val ioThread = runBlocking(dispatchers.io) { Thread.currentThread() }
        assertNotSame(Looper.getMainLooper().thread, ioThread)
    }

    @Test
    fun providersWithTheSameDispatchersAreEqual() {
        val first = CoroutinesDispatcherProvider()
        val second = CoroutinesDispatcherProvider()
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
    }
}
