/*
 * Drives the Dropbox provider end to end against a loopback Dropbox API server, which is seeded
 * before each test with /Docs, /Docs/Old and /Docs/plan.dwg. Setup replaces the provider's private
 * request config by reflection so that the SDK's requests reach the loopback requestor. It also
 * fills the connection map, which goes into every provider call, with a serialized credential and
 * a root namespace id. Tests get items through item(), which asks getItemInfo for a path and waits
 * for the answer. Results of one call, such as the created item and its version, feed the next
 * call, so the steps within a test depend on their order.
 */
package parts.cloudfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.oauth.DbxCredential;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import loopback.dropbox.DropboxApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The Dropbox provider's upload, download, move and parent lookup against the loopback Dropbox API. */
@RunWith(HostRunner.class)
public class DropboxProviderTest {
    /**
     * Recreated before each test and closed after it, so every test starts from the same seed
     * tree.
     */
    private DropboxApiServer server;
    private DropboxProvider provider;
    /**
     * Passed to every provider call; its entries are set in startServer before any call is made.
     */
    private final HashMap<String, String> connection = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = new DropboxApiServer();
        server.addFolder("/Docs");
        server.addFolder("/Docs/Old");
        server.addFile("/Docs/plan.dwg", "plan".getBytes(StandardCharsets.UTF_8));
        provider = new DropboxProvider(RuntimeEnvironment.getApplication(), "key", "cloudfs-test", Collections.emptyList());
        // The SDK reaches its fixed https hosts: the provider's request config is replaced by one
        // whose requestor sends those requests to the loopback server.
        Field config = DropboxProvider.class.getDeclaredField("requestConfig");
        config.setAccessible(true);
        // This has to happen after construction and before the first provider call. The client
        // identifier matches the one given to the constructor.
        config.set(provider, DbxRequestConfig.newBuilder("cloudfs-test").withHttpRequestor(server.requestor()).build());
        // The credential travels in the connection as the string form written by the SDK's
        // credential writer.
        connection.put("account_data", DbxCredential.Writer.writeToString(new DbxCredential("token")));
        connection.put("root_namespace_id", "1001");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Turns a Dropbox path into a provider Item by calling getItemInfo and blocking on its answer,
     * so the item carries the server's own metadata.
     */
    private Item item(String path) throws Exception {
        OneDriveProviderTest.Answer<Item> answer = new OneDriveProviderTest.Answer<>();
        provider.getItemInfo(connection, path, false, new HashMap<>(), answer);
        return answer.await().ok();
    }

    @Test
    public void createsAFileUploadsAVersionAndDownloadsIt() throws Exception {
        File local = File.createTempFile("site", ".dwg");
        Files.write(local.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        OneDriveProviderTest.Answer<Item> created = new OneDriveProviderTest.Answer<>();
        // The parent folder comes from a live lookup. The last lambda ignores the remote id and
        // version that create publishes.
        provider.create(connection, item("/Docs"), "site.dwg", local.getPath(), new HashMap<>(), created, (id, version) -> { });
        assertEquals("/Docs/site.dwg", created.await().ok().getMetadata().get("path"));

        Files.write(local.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        OneDriveProviderTest.Answer<Item> uploaded = new OneDriveProviderTest.Answer<>();
        // Both version arguments take the version from the create answer, and the item comes from
        // the same answer.
        provider.upload(connection, created.value, created.version, created.version, local.getPath(), new HashMap<>(), uploaded, (item, version) -> { });
        uploaded.await().ok();
        // Read from the server's entry rather than through the provider, so the assertion shows
        // the stored bytes were replaced.
        assertEquals("second", new String(server.entry("/Docs/site.dwg").content, StandardCharsets.UTF_8));

        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.dwg");
        OneDriveProviderTest.Answer<Void> downloaded = new OneDriveProviderTest.Answer<>();
        // The download takes the item and version from the upload answer, so the bytes it fetches
        // must be the second content.
        provider.download(connection, uploaded.value, uploaded.version, target.getPath(), new HashMap<>(), downloaded);
        downloaded.await().ok();
        assertArrayEquals("second".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void movesAFileAndFindsItsParentFolder() throws Exception {
        OneDriveProviderTest.Answer<Item> moved = new OneDriveProviderTest.Answer<>();
        // Both the file and the destination folder are fetched live before the move.
        provider.moveItem(connection, item("/Docs/plan.dwg"), item("/Docs/Old"), new HashMap<>(), moved);
        assertEquals("/Docs/Old/plan.dwg", moved.await().ok().getMetadata().get("path"));
        // The old path must be gone and the new one present, which shows a move rather than a
        // copy.
        assertNull(server.entry("/Docs/plan.dwg"));
        assertNotNull(server.entry("/Docs/Old/plan.dwg"));

        OneDriveProviderTest.Answer<Item> parent = new OneDriveProviderTest.Answer<>();
        // The parent is looked up from the moved path string, not from an Item.
        provider.getParentItemInfo(connection, "/Docs/Old/plan.dwg", false, new HashMap<>(), parent);
        assertEquals("Old", parent.await().ok().getName());
        // A top folder's parent is the root, answered without asking the service.
        OneDriveProviderTest.Answer<Item> root = new OneDriveProviderTest.Answer<>();
        provider.getParentItemInfo(connection, "/Docs", true, new HashMap<>(), root);
        assertEquals("", root.await().ok().getRemoteId());
    }
}
