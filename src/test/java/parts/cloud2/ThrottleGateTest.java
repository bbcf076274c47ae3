/*
 * Drives ThrottleGate with Robolectric's shadow clock, so the test reaches the window's edge
 * exactly instead of sleeping.
 */
package parts.cloud2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cloud2.ThrottleGate;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSystemClock;
import start.HostRunner;

/** The per-key throttle: one pass per key in each window, the window's end still inside it. */
@RunWith(HostRunner.class)
public class ThrottleGateTest {
    @Test
    public void letsEachKeyThroughOncePerWindow() {
        ThrottleGate gate = new ThrottleGate(2, TimeUnit.SECONDS);
        assertTrue(gate.tryAcquire("sync"));
        assertFalse(gate.tryAcquire("sync"));
        // Each key is throttled on its own: open passes just after sync was refused.
        assertTrue(gate.tryAcquire("open"));

        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        // At exactly 2000 ms the 2-second window has not yet closed; one more millisecond lets
        // sync through, and that pass starts a new window that refuses the next try.
        assertFalse(gate.tryAcquire("sync"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(gate.tryAcquire("sync"));
        assertFalse(gate.tryAcquire("sync"));
    }
}
