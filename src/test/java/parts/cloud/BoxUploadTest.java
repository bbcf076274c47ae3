/*
 * Runs a Box folder upload through BoxFolderUploadTask against a loopback Box API server, and
 * checks UploadProgressListener on its own. The server is started before and closed after each
 * test through BoxProviderTest helpers. The upload test creates a Drawings folder there, uploads a
 * 5000-byte file into it, and compares the returned info and the stored bytes. Recorder is the
 * provider callback both tests pass in: it collects progress fractions and exposes a cancelled
 * flag.
 */
package parts.cloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.box.BoxFolderUploadTask;
import app.box.UploadProgressListener;
import com.box.sdk.BoxFile;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import loopback.box.BoxApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TemporaryFolder;
import parts.cloudfs.BoxProviderTest;
import start.HostRunner;

/** Box uploads through the Box SDK, sent to the loopback Box API server. */
// Under Robolectric: OkHttp and Conscrypt must not start on the plain JVM, where android-all\'s
// android.os.Build cannot initialise and would break the Robolectric tests after this one.
@RunWith(HostRunner.class)
public class BoxUploadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private BoxApiServer server;

    /** The progress and cancel state a provider callback sees. */
    static class Recorder implements Callback2<Object, Object> {
        final List<Double> progress = new ArrayList<>();
        boolean cancelled;

        @Override public void onSuccess(Object a, Object b) {}
        @Override public void onError(ErrorCode errorCode) {}
        @Override public boolean isCancelled() { return cancelled; }
        @Override public void onProgress(double p) { progress.add(p); }
    }

    @Before
    public void startServer() throws IOException {
        // A fresh server for each test keeps each test's folders separate.
        server = BoxProviderTest.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void uploadsIntoTheFolderReportingProgress() throws Exception {
        File file = tmp.newFile("plan.dwg");
        byte[] data = new byte[5000];
        java.util.Arrays.fill(data, (byte) 'x');
        Files.write(file.toPath(), data);
        Recorder callback = new Recorder();
        BoxApiServer.Node drawings = server.addFolder(BoxApiServer.ROOT_ID, "Drawings");
        // The Item carries the server's folder id, so the upload goes into Drawings rather than
        // the root.
        Item folder = new Item("Drawings", drawings.id, true, 0L, 0L, new HashMap<>());

        try (FileInputStream in = new FileInputStream(file)) {
            // invoke() returns the Box file info of the uploaded file, which is compared with the
            // server's own record below.
            BoxFile.Info info = (BoxFile.Info) new BoxFolderUploadTask(BoxProviderTest.connection(server), folder, in, "plan.dwg", file, callback).invoke();
            BoxApiServer.Node stored = server.child(drawings.id, "plan.dwg");
            assertEquals(stored.id, info.getID());
            assertEquals("plan.dwg", info.getName());
            // The server's stored bytes must match all 5000 bytes written to the file.
            assertArrayEquals(data, stored.content());
        }
        assertFalse(callback.progress.isEmpty());
        // Each reported value is a fraction above 0 and at most 1.
        for (double p : callback.progress) assertTrue(p > 0 && p <= 1.0);
    }

    @Test
    public void cancelledUploadClosesTheSharedStream() throws Exception {
        File file = tmp.newFile("big.dwg");
        Files.write(file.toPath(), new byte[2048]);
        Recorder callback = new Recorder();
        FileInputStream in = new FileInputStream(file);
        // The listener is given the same stream an upload would read, so it can close it on
        // cancel.
        UploadProgressListener listener = new UploadProgressListener(callback, in, file);

        listener.onProgressChanged(512, 2048);
        // 512 of 2048 bytes is recorded as 0.25.
        assertEquals(List.of(0.25), callback.progress);

        callback.cancelled = true;
        // With cancelled set, this call records no progress and the stream ends up closed.
        listener.onProgressChanged(1024, 2048);
        assertEquals(1, callback.progress.size());
        try {
            // Reading a closed FileInputStream throws IOException, which is how the close is
            // detected.
            in.read();
            org.junit.Assert.fail("the stream should be closed");
        } catch (IOException expected) {
        }
    }
}
