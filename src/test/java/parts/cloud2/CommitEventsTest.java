/*
 * Checks that CommitEventForwarder relays each CloudStorage.CommitListener callback to every
 * listener in a ListenerList, with the same arguments. Recorder logs each callback as a short
 * string and keeps the last properties map and error code, so the map's identity and the error's
 * message can be checked. version() builds a CloudStorageVersion from OfflineStatesTest helpers,
 * varying only the tag. A null version makes the forwarder throw NullPointerException without any
 * listener being reached.
 */
package parts.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.analytics.ListenerList;
import app.cloud2.CommitEventForwarder;
import app.cloud2.FailToAddRecentFile;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;

/** A drawing's commit to its storage: each callback reaches every registered listener, in order. */
public class CommitEventsTest {
    static final class Recorder implements CloudStorage.CommitListener {
        final List<String> seen = new ArrayList<>();
        /**
         * Holds the map from the latest started call; the test checks it is the very instance
         * passed in.
         */
        HashMap<String, String> lastProperties;
        ErrorCode lastError;

        /**
         * started logs the tag of the version being committed, while completed logs the new
         * version's tag and the result.
         */
        @Override public void started(CloudStorageVersion v, HashMap<String, String> p) { seen.add("started " + v.getTag()); lastProperties = p; }
        @Override public void progress(CloudStorageVersion v, int value) { seen.add("progress " + value); }
        @Override public void completed(CloudStorageVersion v, CloudStorageVersion n, HashMap<String, String> p, CloudStorage.CommitResult r) { seen.add("completed " + n.getTag() + " " + r); }
        @Override public void error(CloudStorageVersion v, HashMap<String, String> p, ErrorCode code, CloudStorage.CommitResult r) { seen.add("error " + r); lastError = code; }
        @Override public void enqueued(CloudStorageVersion v, HashMap<String, String> p) { seen.add("enqueued"); }
    }

    /**
     * Only the tag differs between versions; the item, path and metadata come from
     * OfflineStatesTest.
     */
    static CloudStorageVersion version(String tag) {
        return new CloudStorageVersion(1L, OfflineStatesTest.item("a.dwg", 3, "BOX"), tag, 0L, true, 0L, "/tmp/a.dwg",
                OfflineStatesTest.META);
    }

    @Test
    public void everyCommitCallbackReachesEachListener() {
        // Listeners are added straight to the public items list, and the forwarder is given that
        // list.
        ListenerList sink = new ListenerList();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        sink.items.add(first);
        sink.items.add(second);
        CommitEventForwarder forwarder = new CommitEventForwarder(sink);
        HashMap<String, String> data = new HashMap<>();
        data.put("reason", "save");

        forwarder.enqueued(version("v1"), data);
        forwarder.started(version("v1"), data);
        forwarder.progress(version("v1"), 50);
        forwarder.completed(version("v1"), version("v2"), data, CloudStorage.CommitResult.NONE);
        // A FailToAddRecentFile is passed where an ErrorCode is expected.
        FailToAddRecentFile failure = new FailToAddRecentFile("disk full");
        forwarder.error(version("v2"), data, failure, CloudStorage.CommitResult.FAILED);

        // Each callback appears in call order, and completed reports the new version v2.
        assertEquals(List.of("enqueued", "started v1", "progress 50", "completed v2 NONE", "error FAILED"), first.seen);
        assertEquals(first.seen, second.seen);
        assertSame(data, second.lastProperties);
        // The message is a fixed prefix followed by the text given to the constructor.
        assertEquals("RecentFile: Fail to add recent file. disk full", second.lastError.getMessage());
    }

    @Test
    public void aMissingVersionReachesNoListener() {
        ListenerList sink = new ListenerList();
        Recorder recorder = new Recorder();
        sink.items.add(recorder);
        try {
            // The NullPointerException is thrown before delivery, so the recorder sees nothing.
            new CommitEventForwarder(sink).started(null, new HashMap<>());
            fail();
        } catch (NullPointerException expected) {
            assertTrue(recorder.seen.isEmpty());
        }
    }
}
