/*
 * Exercises GDriveProvider against a loopback Drive v3 server. The server's URL goes through a
 * system property that is set before the provider is built and cleared after each test. Setup
 * recreates what a finished Google sign-in leaves behind: an account in the shadowed
 * AccountManager and a saved GoogleSignInAccount whose id and email match the connection map.
 * Calls answer through Answer callbacks, and the tests chain them, feeding created items and
 * versions into later calls. Results are checked both through the provider and directly on the
 * server's nodes.
 */
package parts.cloudfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider;
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider.GDriveProviderErrorCode;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import loopback.gdrive.DriveV3Server;
import parts.cloudfs.OneDriveProviderTest.Answer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The Google Drive provider's jobs against the loopback Drive v3 server, signed in as Play services would leave it. */
@RunWith(HostRunner.class)
public class GDriveProviderTest {
    private DriveV3Server server;
    private GDriveProvider provider;
    private final HashMap<String, String> connection = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = new DriveV3Server();
        // Set before the provider is created, and cleared in stopServer so it does not carry into
        // other tests.
        System.setProperty(DriveV3Server.URL_SETTING, server.url());
        Application app = RuntimeEnvironment.getApplication();
        // What a finished Google sign-in leaves: the account on the device and in Play services' sign-in store.
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
        // The expiration is in seconds, one hour past the current time, so the saved sign-in is
        // not expired. The granted scope is full Drive access.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(GoogleSignInAccount.zaa("{\"id\":\"g-1\","
                + "\"email\":\"user@example.com\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[\"https://www.googleapis.com/auth/drive\"]}"),
                GoogleSignInOptions.DEFAULT_SIGN_IN);
        provider = new GDriveProvider(app);
        // Matches the id of the saved sign-in; otherAccountIsRefusedAtOnce replaces it to get the
        // refusal.
        connection.put("account_id", "g-1");
        connection.put("user_email", "user@example.com");
    }

    @After
    public void stopServer() {
        System.clearProperty(DriveV3Server.URL_SETTING);
        server.close();
    }

    /**
     * Fetches a provider Item for a server node, passing the node's own folder flag.
     */
    private Item item(DriveV3Server.Node node) throws Exception {
        Answer<Item> answer = new Answer<>();
        provider.getItemInfo(connection, node.id, node.folder(), new HashMap<>(), answer);
        return answer.await().ok();
    }

    @Test
    public void connectsCreatesAFolderAndListsIt() throws Exception {
        Answer<Metadata> connected = new Answer<>();
        provider.connect(connection, connected);
        // Connecting answers with the signed-in account's id as mapping_id.
        assertEquals("g-1", connected.await().ok().getStringValue("mapping_id"));

        Answer<Item> root = new Answer<>();
        provider.getRoot(connection, new HashMap<>(), root);
        Answer<Item> created = new Answer<>();
        provider.createFolder(connection, root.await().ok(), "Docs", new HashMap<>(), created);
        Item docs = created.await().ok();
        assertTrue(docs.isFolder());
        // Added on the server directly, so the listing has to fetch it from the server.
        server.addFile(docs.getRemoteId(), "plan.dwg", new byte[3000]);

        Answer<Item[]> listed = new Answer<>();
        provider.listFolder(connection, docs, new HashMap<>(), listed);
        Item[] items = listed.await().ok();
        assertEquals(1, items.length);
        assertEquals("plan.dwg", items[0].getName());
        assertEquals(2, items[0].getSize());
        // getParentRemoteId returns at once from the item, with no Answer involved.
        assertEquals(docs.getRemoteId(), provider.getParentRemoteId(items[0]));
    }

    @Test
    public void createsAFileUploadsNewContentAndDownloadsTheLatest() throws Exception {
        File local = File.createTempFile("drawing", ".dwg");
        Files.write(local.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Answer<Item> created = new Answer<>();
        // Holds the remote id and version id that create publishes through its last callback.
        String[] published = new String[2];
        provider.create(connection, item(server.node(DriveV3Server.ROOT_ID)), "plan.dwg", local.getPath(), new HashMap<>(),
                created, (remoteId, versionId) -> { published[0] = remoteId; published[1] = versionId; });
        Item file = created.await().ok();
        DriveV3Server.Node stored = server.child(DriveV3Server.ROOT_ID, "plan.dwg");
        assertEquals(stored.id, published[0]);
        // Both published values must be what the server stored: the new node's id and its first
        // revision.
        assertEquals(stored.revisions.get(0).id, published[1]);

        Files.write(local.toPath(), "second!".getBytes(StandardCharsets.UTF_8));
        Answer<Item> uploaded = new Answer<>();
        // The version from the create answer fills both version arguments.
        provider.upload(connection, file, created.version, created.version, local.getPath(), new HashMap<>(), uploaded,
                (item, version) -> { });
        uploaded.await().ok();
        // The upload's version id is the node's second revision.
        assertEquals(stored.revisions.get(1).id, uploaded.version.getMetadata().get("id"));

        Answer<Version> latest = new Answer<>();
        provider.latestVersion(connection, file, new HashMap<>(), latest);
        Version version = latest.await().ok();
        // The latest version's content_hash is the MD5 of the second content, so it reflects the
        // upload, not the first write.
        assertEquals(DriveV3Server.md5("second!".getBytes(StandardCharsets.UTF_8)), version.getMetadata().get("content_hash"));
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out/plan.dwg");
        Answer<Object> downloaded = new Answer<>();
        provider.download(connection, file, version, target.getPath(), new HashMap<>(), downloaded);
        downloaded.await().ok();
        assertEquals("second!", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void renamesMovesCopiesAndDeletes() throws Exception {
        DriveV3Server.Node archive = server.addFolder(DriveV3Server.ROOT_ID, "Archive");
        DriveV3Server.Node node = server.addFile(DriveV3Server.ROOT_ID, "old.dwg", "abc".getBytes(StandardCharsets.UTF_8));
        Answer<Item> renamed = new Answer<>();
        provider.renameItem(connection, item(node), "new.dwg", new HashMap<>(), renamed);
        assertEquals("new.dwg", renamed.await().ok().getName());

        Answer<Item> moved = new Answer<>();
        provider.moveItem(connection, renamed.value, item(archive), new HashMap<>(), moved);
        assertEquals(archive.id, provider.getParentRemoteId(moved.await().ok()));
        // Moving replaces the node's parents list, leaving only the archive folder.
        assertEquals(List.of(archive.id), server.node(node.id).parents);
        Answer<Item> parent = new Answer<>();
        // Looked up by the node's id, which the rename and the move left unchanged.
        provider.getParentItemInfo(connection, node.id, false, new HashMap<>(), parent);
        assertEquals("Archive", parent.await().ok().getName());

        Answer<Item> copied = new Answer<>();
        // The copy goes to the root under a new name, and the server holds the original bytes for
        // it.
        provider.copyVersion(connection, moved.value, new Version("1", 0, new HashMap<>()), item(server.node(DriveV3Server.ROOT_ID)),
                "copy.dwg", new HashMap<>(), copied);
        assertEquals("copy.dwg", copied.await().ok().getName());
        assertArrayEquals("abc".getBytes(StandardCharsets.UTF_8), server.child(DriveV3Server.ROOT_ID, "copy.dwg").content());

        Answer<Object> deleted = new Answer<>();
        // Deleting the folder also removes the file that was moved into it.
        provider.deleteItem(connection, item(archive), new HashMap<>(), deleted);
        deleted.await().ok();
        assertNull(server.node(archive.id));
        assertNull(server.node(node.id));
    }

    /** With extensions asked for, files of other extensions drop out but folders still match. */
    @Test
    public void searchesByNameAndExtension() throws Exception {
        server.addFolder(DriveV3Server.ROOT_ID, "Plans");
        server.addFile(DriveV3Server.ROOT_ID, "plan.dwg", new byte[1]);
        server.addFile(DriveV3Server.ROOT_ID, "plan.txt", new byte[1]);
        server.addFile(DriveV3Server.ROOT_ID, "site.dwg", new byte[1]);
        Metadata extensions = new Metadata();
        // Extensions are keys with empty values, nested under filter in the search data.
        extensions.setStringValue("dwg", "");
        Metadata filter = new Metadata();
        filter.setDataValue("extensions", extensions);
        Metadata data = new Metadata();
        data.setDataValue("filter", filter);
        Answer<Item[]> answer = new Answer<>();
        provider.search(connection, "plan", data, answer);
        Set<String> names = new HashSet<>();
        for (Item item : answer.await().ok()) {
            names.add(item.getName());
        }
        assertEquals(Set.of("Plans", "plan.dwg"), names);
    }

    /** A Drive error answer maps to its code (it used to throw on the callback thread, so no answer came). */
    @Test
    public void missingItemIsNotFound() throws Exception {
        Answer<Item> answer = new Answer<>();
        // An id the server does not know has to come back as an error answer, not as an exception.
        provider.getItemInfo(connection, "nope", false, new HashMap<>(), answer);
        assertEquals(GDriveProviderErrorCode.NOT_FOUND.getCode(), answer.await().error.getCode());
    }

    /** Another account than the one signed in gets no client: INVALID_ACCOUNT at once, no request. */
    @Test
    public void otherAccountIsRefusedAtOnce() {
        connection.put("account_id", "someone-else");
        Answer<Item[]> answer = new Answer<>();
        provider.listFolder(connection, new Item("root", DriveV3Server.ROOT_ID, true, 0, 0, new HashMap<>()), new HashMap<>(), answer);
        // Read without await: a zero count on done means the answer had already arrived when
        // listFolder returned.
        assertEquals(0, answer.done.getCount());
        assertEquals(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), answer.error.getCode());
    }
}
