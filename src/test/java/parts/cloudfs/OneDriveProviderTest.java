/*
 * Runs the OneDrive provider against a loopback Graph drive server started fresh for each test.
 * Its address is passed through a system property set before the provider is built. The provider
 * answers on other threads and may post to the main looper, so the Answer callback counts down a
 * latch and its await keeps idling the Robolectric main looper until the answer arrives. Tests
 * seed the server's node tree, call one provider job, and then check both the callback result and
 * the server's stored nodes. Unsupported jobs and the error-code mapping for failed requests are
 * checked too.
 */
package parts.cloudfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import loopback.onedrive.GraphDriveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The OneDrive provider's jobs against the loopback Graph drive server. */
@RunWith(HostRunner.class)
public class OneDriveProviderTest {
    private GraphDriveServer server;
    private OneDriveProvider provider;
    private final HashMap<String, String> connection = new HashMap<>();

    /** Collects the one answer a provider call gives, on whatever thread it comes. */
    static final class Answer<T> implements Callback0, Callback1<T>, Callback2<T, Version> {
        /**
         * Opened by whichever onSuccess or onError runs first; later calls have no further effect
         * on await.
         */
        final CountDownLatch done = new CountDownLatch(1);
        T value;
        Version version;
        ErrorCode error;

        @Override public void onSuccess() { done.countDown(); }
        @Override public void onSuccess(T value) { this.value = value; done.countDown(); }
        @Override public void onSuccess(T value, Version version) { this.value = value; this.version = version; done.countDown(); }
        @Override public void onError(ErrorCode error) { this.error = error; done.countDown(); }
        @Override public boolean isCancelled() { return false; }
        @Override public void onProgress(double progress) { }

        /**
         * Waits in 10 ms slices and idles the main looper between them, so callbacks posted to the
         * main thread can run while the test thread waits. It fails the test after 20 seconds
         * without an answer.
         */
        Answer<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (!done.await(10, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue("no answer in time", System.currentTimeMillis() < end);
            }
            return this;
        }

        /**
         * Fails with the error's own message when the provider reported an error; otherwise
         * returns the value, which can be null for jobs that answer through the no-value
         * onSuccess.
         */
        T ok() {
            assertNull(error == null ? null : error.getMessage(), error);
            return value;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new GraphDriveServer();
        // Set before the provider is constructed and cleared in stopServer, so one test's server
        // address does not reach the next test.
        System.setProperty(GraphDriveServer.URL_SETTING, server.url());
        provider = new OneDriveProvider(RuntimeEnvironment.getApplication(), com.evrinex.autocadws.R.raw.auth_config);
        // Every job in this class sends account "user-1"; connect reports it back as both mapping
        // and account id.
        connection.put("account_id", "user-1");
    }

    @After
    public void stopServer() {
        System.clearProperty(GraphDriveServer.URL_SETTING);
        server.close();
    }

    /**
     * Builds a folder item from an id alone, used as name and id, with no server lookup and no
     * metadata.
     */
    private static Item folder(String id) {
        return new Item(id, id, true, 0, 0, new HashMap<>());
    }

    /**
     * Fetches the item from the server so that later jobs get the metadata the provider itself
     * attaches, not a hand-made item.
     */
    private Item item(GraphDriveServer.Node node) throws Exception {
        Answer<Item> answer = new Answer<>();
        provider.getItemInfo(connection, node.id, node.folder, new HashMap<>(), answer);
        return answer.await().ok();
    }

    @Test
    public void listsAFolder() throws Exception {
        GraphDriveServer.Node docs = server.addFolder(GraphDriveServer.ROOT_ID, "Docs");
        server.addFile(docs.id, "plan.dwg", new byte[2048]);
        Answer<Item[]> answer = new Answer<>();
        provider.listFolder(connection, folder(docs.id), new HashMap<>(), answer);
        Item[] items = answer.await().ok();
        assertEquals(1, items.length);
        assertEquals("plan.dwg", items[0].getName());
        // 2048 bytes are expected to show as size 2, in line with the 5000-to-4 case of the local
        // provider, that is, whole units of 1024.
        assertEquals(2, items[0].getSize());
        assertEquals(docs.id, items[0].getMetadata().get("parent_id"));
    }

    @Test
    public void uploadsANewFile() throws Exception {
        File local = File.createTempFile("upload", ".dwg");
        Files.write(local.toPath(), "drawing".getBytes());
        // Sets the drive type the create path reads from the connection data.
        connection.put("drive_type", "personal");
        Answer<Item> answer = new Answer<>();
        String[] published = new String[2];
        // The publish callback must get the server's new node id and the same version id the
        // answer carries in its "id" metadata.
        provider.create(connection, folder(GraphDriveServer.ROOT_ID), "new.dwg", local.getPath(), new HashMap<>(),
                answer, (remoteId, versionId) -> { published[0] = remoteId; published[1] = versionId; });
        Item item = answer.await().ok();
        GraphDriveServer.Node stored = server.child(GraphDriveServer.ROOT_ID, "new.dwg");
        assertArrayEquals("drawing".getBytes(), stored.content);
        assertEquals(stored.id, item.getRemoteId());
        assertEquals(stored.id, published[0]);
        assertEquals(answer.version.getMetadata().get("id"), published[1]);
    }

    @Test
    public void uploadsAnEmptyFile() throws Exception {
        // createTempFile leaves the file empty, so this checks an upload of zero bytes.
        File local = File.createTempFile("empty", ".dwg");
        connection.put("drive_type", "personal");
        Answer<Item> answer = new Answer<>();
        provider.create(connection, folder(GraphDriveServer.ROOT_ID), "empty.dwg", local.getPath(), new HashMap<>(),
                answer, (remoteId, versionId) -> { });
        Item item = answer.await().ok();
        GraphDriveServer.Node stored = server.child(GraphDriveServer.ROOT_ID, "empty.dwg");
        assertEquals(0, stored.content.length);
        assertEquals(stored.id, item.getRemoteId());
    }

    @Test
    public void downloadsAFile() throws Exception {
        GraphDriveServer.Node node = server.addFile(GraphDriveServer.ROOT_ID, "plan.dwg", "content".getBytes());
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out/plan.dwg");
        HashMap<String, String> versionData = new HashMap<>();
        // The version size, 7, equals the length of "content" on the server.
        versionData.put("size", "7");
        Answer<Object> answer = new Answer<>();
        provider.download(connection, item(node), new Version("1", 0, versionData), target.getPath(), new HashMap<>(),
                answer);
        answer.await().ok();
        assertArrayEquals("content".getBytes(), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void renamesAnItem() throws Exception {
        GraphDriveServer.Node node = server.addFile(GraphDriveServer.ROOT_ID, "old.dwg", new byte[1]);
        Answer<Item> answer = new Answer<>();
        provider.renameItem(connection, item(node), "new.dwg", new HashMap<>(), answer);
        assertEquals("new.dwg", answer.await().ok().getName());
        // Checks the server's copy too, not just the returned item's name.
        assertEquals("new.dwg", server.node(node.id).name);
    }

    @Test
    public void copiesAVersionIntoAnotherFolder() throws Exception {
        GraphDriveServer.Node target = server.addFolder(GraphDriveServer.ROOT_ID, "Target");
        GraphDriveServer.Node node = server.addFile(GraphDriveServer.ROOT_ID, "plan.dwg", "abc".getBytes());
        Answer<Item> answer = new Answer<>();
        // Copies into a different folder under a new name; the server must then hold a child
        // "copy.dwg" with the original bytes.
        provider.copyVersion(connection, item(node), new Version("1", 0, new HashMap<>()), folder(target.id),
                "copy.dwg", new HashMap<>(), answer);
        Item copy = answer.await().ok();
        assertEquals("copy.dwg", copy.getName());
        assertArrayEquals("abc".getBytes(), server.child(target.id, "copy.dwg").content);
    }

    @Test
    public void deletesAnItem() throws Exception {
        GraphDriveServer.Node node = server.addFile(GraphDriveServer.ROOT_ID, "gone.dwg", new byte[1]);
        Answer<Object> answer = new Answer<>();
        provider.deleteItem(connection, item(node), new HashMap<>(), answer);
        answer.await().ok();
        // The server returns null for a node id that no longer exists.
        assertNull(server.node(node.id));
    }

    @Test
    public void searchesByName() throws Exception {
        GraphDriveServer.Node docs = server.addFolder(GraphDriveServer.ROOT_ID, "Docs");
        // The match sits inside a subfolder, so search must cover the drive beyond the root, and
        // "notes.txt" must be left out.
        server.addFile(docs.id, "Floor plan.dwg", new byte[1]);
        server.addFile(docs.id, "notes.txt", new byte[1]);
        Answer<Item[]> answer = new Answer<>();
        provider.search(connection, "plan", new Metadata(), answer);
        Item[] found = answer.await().ok();
        assertEquals(1, found.length);
        assertEquals("Floor plan.dwg", found[0].getName());
    }

    @Test
    public void connectReportsTheAccountAndDriveType() throws Exception {
        Answer<Metadata> answer = new Answer<>();
        provider.connect(connection, answer);
        Metadata metadata = answer.await().ok();
        // The connection map has only "account_id"; the drive type "personal" has to come from the
        // server.
        assertEquals("user-1", metadata.getStringValue("mapping_id"));
        assertEquals("personal", metadata.getStringValue("drive_type"));
        assertEquals("user-1", metadata.getStringValue("account_id"));
    }

    @Test
    public void httpFailuresMapToTheirCodes() throws Exception {
        Answer<Item> missing = new Answer<>();
        provider.getItemInfo(connection, "nope", false, new HashMap<>(), missing);
        // An unknown id "nope" maps to the not-found code; the test reads error directly because
        // ok() would fail on it.
        assertEquals(OneDriveProvider.OneDriveProviderErrorCode.HTTP_NOT_FOUND.getCode(), missing.await().error.getCode());

        server.addFile(GraphDriveServer.ROOT_ID, "taken.dwg", new byte[1]);
        GraphDriveServer.Node node = server.addFile(GraphDriveServer.ROOT_ID, "mine.dwg", new byte[1]);
        Answer<Item> clash = new Answer<>();
        // The root already holds "taken.dwg", so the rename fails with the conflict code and the
        // node keeps its old name.
        provider.renameItem(connection, item(node), "taken.dwg", new HashMap<>(), clash);
        assertEquals(OneDriveProvider.OneDriveProviderErrorCode.HTTP_CONFLICT.getCode(), clash.await().error.getCode());
        assertEquals("mine.dwg", server.node(node.id).name);
    }

    @Test
    public void versionMetadataCarriesTheQuickXorHashOfTheFile() throws Exception {
        File local = File.createTempFile("hashed", ".dwg");
        Files.write(local.toPath(), "The quick brown fox jumps over the lazy dog".getBytes());
        // Computed locally from the file, with no server call; trim allows surrounding whitespace
        // in the stored text.
        Metadata metadata = provider.getDefaultVersionMetadata(local.getPath(), new HashMap<>());
        assertEquals("bMSlbysmxJL6S75XwfMcQZOpcr4=", metadata.getStringValue("quick_xor").trim());
    }

    @Test
    public void unsupportedJobsAnswerAtOnce() {
        Answer<Item> move = new Answer<>();
        provider.moveItem(connection, folder("a"), folder(GraphDriveServer.ROOT_ID), new HashMap<>(), move);
        assertEquals(OneDriveProvider.OneDriveProviderErrorCode.NOT_SUPPORTED.getCode(), move.error.getCode());
        Answer<Item> create = new Answer<>();
        provider.createFolder(connection, folder(GraphDriveServer.ROOT_ID), "New", new HashMap<>(), create);
        assertEquals(OneDriveProvider.OneDriveProviderErrorCode.NOT_SUPPORTED.getCode(), create.error.getCode());
    }

    @Test
    public void serverPathDropsTheDrivePrefix() throws Exception {
        GraphDriveServer.Node docs = server.addFolder(GraphDriveServer.ROOT_ID, "My Docs");
        GraphDriveServer.Node node = server.addFile(docs.id, "a.dwg", new byte[1]);
        Answer<String> inFolder = new Answer<>();
        // The path returned is that of the containing folder: a file in "My Docs" gives "/My
        // Docs", and "My Docs" itself, which sits in the root, gives "/".
        provider.getItemServerPath(connection, item(node), inFolder);
        assertEquals("/My Docs", inFolder.await().ok());
        Answer<String> atRoot = new Answer<>();
        provider.getItemServerPath(connection, item(docs), atRoot);
        assertEquals("/", atRoot.await().ok());
    }
}
