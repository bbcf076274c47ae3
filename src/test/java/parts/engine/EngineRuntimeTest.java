/*
 * Exercises the engine's runtime hooks with the native library replaced by the Robolectric host.
 * LoggerHost forwards each log line to every registered listener and turns an Android log priority
 * into a LogLevel. Removing a listener returns true only once. FabricWatcher passes stall reports
 * to its one listener until that listener is removed. Listeners are process-wide, so each test
 * removes what it added.
 */
package parts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.evrinex.autocad.engine.FabricWatcher;
import com.evrinex.autocad.engine.LoggerHost;

import common.core.base.logging.ListenerId;
import common.core.base.logging.LogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The engine's runtime hooks, with its native library stood in by the Robolectric host. */
@RunWith(HostRunner.class)
public class EngineRuntimeTest {
    @Test
    public void engineLogLinesReachListenersWithTheirLevel() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        ListenerId firstId = LoggerHost.Companion.addListener((tag, message, level) -> {
            first.add(tag + ":" + message + ":" + level);
            return Unit.INSTANCE;
        });
        ListenerId secondId = LoggerHost.Companion.addListener((tag, message, level) -> {
            second.add(level.name());
            return Unit.INSTANCE;
        });
        try {
            // Priority 4 is Android's INFO. It reaches both listeners as LogLevel.Info, in the
            // order they were added.
            LoggerHost.log("Fabric", "boot", 4);
            assertEquals(Arrays.asList("Fabric:boot:" + LogLevel.Info), first);
            assertEquals(Arrays.asList("Info"), second);
        } finally {
            // Removal runs in finally so a failed assertion leaves no listener behind for later
            // tests.
            assertTrue(LoggerHost.Companion.removeListener(firstId));
            LoggerHost.Companion.removeListener(secondId);
        }
    }

    @Test
    public void androidPrioritiesMapToLevelsAndRemovedListenersHearNothing() {
        List<LogLevel> levels = new ArrayList<>();
        ListenerId id = LoggerHost.Companion.addListener((tag, message, level) -> {
            levels.add(level);
            return Unit.INSTANCE;
        });
        // These are Android's ERROR, WARN, INFO, DEBUG, VERBOSE and ASSERT priorities. The
        // expected list folds VERBOSE and ASSERT into Debug.
        for (int priority : new int[] {6, 5, 4, 3, 2, 7}) {
            LoggerHost.log("t", "m", priority);
        }
        assertEquals(Arrays.asList(LogLevel.Error, LogLevel.Warning, LogLevel.Info, LogLevel.Debug,
                LogLevel.Debug, LogLevel.Debug), levels);
        assertTrue(LoggerHost.Companion.removeListener(id));
        // A second removal of the same id finds nothing and returns false.
        assertFalse(LoggerHost.Companion.removeListener(id));
        // After removal, this line must not reach the list, which stays at six entries.
        LoggerHost.log("t", "m", 6);
        assertEquals(6, levels.size());
    }

    @Test
    public void stallReportsReachTheListenerUntilItIsRemoved() {
        List<String> stalls = new ArrayList<>();
        // The listener joins stall time, message address and CAD time, so each report can be
        // matched exactly.
        FabricWatcher.Companion.setListener(
                (stallTime, messageAddress, cadTime) -> stalls.add(stallTime + "@" + messageAddress + "/" + cadTime), 2000);
        FabricWatcher.onFabricThreadStalled(2500, "0x7f00", 40);
        FabricWatcher.Companion.removeListener();
        // This report comes after removal, so only the 2500 report is kept.
        FabricWatcher.onFabricThreadStalled(3000, "0x7f00", 41);
        assertEquals(Arrays.asList("2500@0x7f00/40"), stalls);
    }
}
