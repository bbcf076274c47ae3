/*
 * Runs the Box provider's jobs through the Box SDK against an in-process Box API server that
 * speaks TLS with a certificate the test makes itself. Before each test, a fresh server is started
 * and an SDK connection to it is placed in the provider's authenticator under account "u1". The
 * shared connection map names that account, so every provider call finds that session. Each job
 * answers into an Answer, which the test awaits before it asserts on the answer and on the
 * server's stored nodes.
 */
package parts.cloudfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.box.sdk.BoxAPIConnection;
import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.box.BoxProvider.BoxProviderErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import loopback.box.BoxApiServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import parts.cloudfs.OneDriveProviderTest.Answer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The Box provider's jobs through the Box SDK against the loopback Box API server. */
@RunWith(HostRunner.class)
public class BoxProviderTest {
    /** The loopback server's certificate (the SDK's client speaks TLS only), trusted by the test's connections. */
    private static final HeldCertificate LOCALHOST = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();

    /**
     * Replaced before each test and closed after it, so no node survives from one test to the
     * next.
     */
    private BoxApiServer server;
    private BoxProvider provider;
    /**
     * The connection parameters passed to every provider call; its "account_id" entry picks which
     * stored SDK connection the provider uses.
     */
    private final HashMap<String, String> connection = new HashMap<>();

    /**
     * The server presents LOCALHOST through an SSLContext built from the held certificate and its
     * private key.
     */
    public static BoxApiServer startServer() throws IOException {
        return new BoxApiServer(new HandshakeCertificates.Builder().heldCertificate(LOCALHOST).build().sslContext());
    }

    /** A signed-in connection (a developer token) pointed at the server by its base URLs. */
    public static BoxAPIConnection connection(BoxApiServer server) {
        // The client trusts only LOCALHOST's certificate, so the handshake succeeds against the
        // loopback server alone.
        HandshakeCertificates trust = new HandshakeCertificates.Builder().addTrustedCertificate(LOCALHOST.certificate()).build();
        BoxAPIConnection api = new BoxAPIConnection("developer-token");
        // Both the API and the upload base URLs point at the one server, so file uploads reach it
        // too.
        api.setBaseURL(server.url());
        api.setBaseUploadURL(server.url());
        // The hostname check accepts only "localhost", the one subject alternative name LOCALHOST
        // carries.
        api.configureSslCertificatesValidation(trust.trustManager(), (host, session) -> "localhost".equals(host));
        // With no retries, a failing request fails the job at once instead of being repeated.
        api.setMaxRetryAttempts(0);
        return api;
    }

    @Before
    public void start() throws Exception {
        server = startServer();
        // A new provider for each test, built on the Robolectric application context.
        provider = new BoxProvider(RuntimeEnvironment.getApplication(), "client", "secret");
        // What a finished sign-in leaves: the account's connection in the authenticator.
        provider.connector.connections.put("u1", connection(server));
        connection.put("account_id", "u1");
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Turns a server node into the provider's Item by asking the provider itself, so later jobs
     * get an Item as the provider builds it.
     */
    private Item item(BoxApiServer.Node node) throws Exception {
        Answer<Item> answer = new Answer<>();
        provider.getItemInfo(connection, node.id, node.folder, new HashMap<>(), answer);
        return answer.await().ok();
    }

    @Test
    public void connectsListsAFolderAndFindsAParent() throws Exception {
        Answer<Metadata> connected = new Answer<>();
        provider.connect(connection, connected);
        // Connecting answers with metadata whose "mapping_id" is the server's user id.
        assertEquals(BoxApiServer.USER_ID, connected.await().ok().getStringValue("mapping_id"));

        BoxApiServer.Node docs = server.addFolder(BoxApiServer.ROOT_ID, "Docs");
        BoxApiServer.Node plan = server.addFile(docs.id, "plan.dwg", new byte[3000]);
        Answer<Item[]> listed = new Answer<>();
        // Lists the Docs folder, which holds the one file added just before.
        provider.listFolder(connection, item(docs), new HashMap<>(), listed);
        Item[] items = listed.await().ok();
        assertEquals(1, items.length);
        assertEquals("plan.dwg", items[0].getName());
        assertEquals(2, items[0].getSize());
        // The listed file's "path" metadata is the path of the folder it sits in.
        assertEquals("/Docs", items[0].getMetadata().get("path"));

        Answer<Item> parent = new Answer<>();
        // Asks for the parent of the file by id, passing false for the folder flag.
        provider.getParentItemInfo(connection, plan.id, false, new HashMap<>(), parent);
        assertEquals(docs.id, parent.await().ok().getRemoteId());
    }

    @Test
    public void createsAFileUploadsAVersionAndDownloadsIt() throws Exception {
        BoxApiServer.Node docs = server.addFolder(BoxApiServer.ROOT_ID, "Docs");
        File local = File.createTempFile("drawing", ".dwg");
        Files.write(local.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Answer<Item> created = new Answer<>();
        // Collects the two ids the create job hands to its last callback: the new file's remote
        // id, then its first version's id.
        String[] published = new String[2];
        provider.create(connection, item(docs), "plan.dwg", local.getPath(), new HashMap<>(), created,
                (remoteId, versionId) -> { published[0] = (String) remoteId; published[1] = (String) versionId; });
        Item file = created.await().ok();
        BoxApiServer.Node stored = server.child(docs.id, "plan.dwg");
        // The published ids must match the node and the first version the server stored.
        assertEquals(stored.id, published[0]);
        assertEquals(stored.versions.get(0).id, published[1]);

        Files.write(local.toPath(), "second!".getBytes(StandardCharsets.UTF_8));
        Answer<Item> uploaded = new Answer<>();
        // Uploads new content to the file just created, passing the creation's version for both
        // version arguments.
        provider.upload(connection, file, created.version, created.version, local.getPath(), new HashMap<>(), uploaded,
                (item, version) -> { });
        uploaded.await().ok();
        // The upload adds a second version to the same stored node instead of creating another
        // file.
        assertEquals(2, stored.versions.size());

        Answer<Version> latest = new Answer<>();
        provider.latestVersion(connection, file, new HashMap<>(), latest);
        Version version = latest.await().ok();
        // The latest version's metadata id is the server's second version.
        assertEquals(stored.versions.get(1).id, version.getMetadata().get("id"));
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out/plan.dwg");
        Answer<Object> downloaded = new Answer<>();
        provider.download(connection, file, version, target.getPath(), new HashMap<>(), downloaded);
        downloaded.await().ok();
        // The downloaded file holds the second upload's content, not the first.
        assertEquals("second!", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void renamesCopiesAndDeletes() throws Exception {
        BoxApiServer.Node archive = server.addFolder(BoxApiServer.ROOT_ID, "Archive");
        BoxApiServer.Node node = server.addFile(BoxApiServer.ROOT_ID, "old.dwg", "abc".getBytes(StandardCharsets.UTF_8));
        Answer<Item> renamed = new Answer<>();
        provider.renameItem(connection, item(node), "new.dwg", new HashMap<>(), renamed);
        assertEquals("new.dwg", renamed.await().ok().getName());
        assertEquals("new.dwg", server.node(node.id).name);

        Answer<Item> copied = new Answer<>();
        // Copies the renamed file into Archive under a new name, with a Version built by hand.
        provider.copyVersion(connection, renamed.value, new Version("1", 0, new HashMap<>()), item(archive), "copy.dwg",
                new HashMap<>(), copied);
        // The copy's "parent_id" metadata names Archive, and its bytes equal the source's.
        assertEquals(archive.id, copied.await().ok().getMetadata().get("parent_id"));
        assertArrayEquals("abc".getBytes(StandardCharsets.UTF_8), server.child(archive.id, "copy.dwg").content());

        Answer<Object> deleted = new Answer<>();
        provider.deleteItem(connection, item(archive), new HashMap<>(), deleted);
        deleted.await().ok();
        // Deleting the folder removes its node from the server.
        assertNull(server.node(archive.id));
    }

    /** A file search with extensions keeps only files of those extensions. */
    @Test
    public void searchesFilesByExtension() throws Exception {
        server.addFolder(BoxApiServer.ROOT_ID, "Plans");
        server.addFile(BoxApiServer.ROOT_ID, "plan.dwg", new byte[1]);
        server.addFile(BoxApiServer.ROOT_ID, "plan.txt", new byte[1]);
        // The wanted extensions are the keys of this metadata; only the key "dwg" is set.
        Metadata extensions = new Metadata();
        extensions.setStringValue("dwg", "");
        Metadata filter = new Metadata();
        filter.setDataValue("extensions", extensions);
        // Limits the search to files, so the folder "Plans", which also matches "plan", is left
        // out.
        filter.setStringValue("search_type", "files");
        Metadata data = new Metadata();
        data.setDataValue("filter", filter);
        Answer<Item[]> answer = new Answer<>();
        provider.search(connection, "plan", data, answer);
        Item[] found = answer.await().ok();
        // Of plan.dwg and plan.txt, only the .dwg file is kept.
        assertEquals(1, found.length);
        assertEquals("plan.dwg", found[0].getName());
    }

    /** Creating folders and moving are not offered: both answer NOT_SUPPORTED at once. */
    @Test
    public void unsupportedJobsAnswerAtOnce() {
        // A hand-built root Item is enough, since these jobs answer before any request.
        Item root = new Item("Box", BoxApiServer.ROOT_ID, true, 0, 0, new HashMap<>());
        Answer<Item> folder = new Answer<>();
        provider.createFolder(connection, root, "Docs", new HashMap<>(), folder);
        Answer<Item> moved = new Answer<>();
        provider.moveItem(connection, root, root, new HashMap<>(), moved);
        // The error is read without awaiting, so the answer must already be set when each call
        // returns.
        assertEquals(BoxProviderErrorCode.NOT_SUPPORTED.getCode(), folder.error.getCode());
        assertEquals(BoxProviderErrorCode.NOT_SUPPORTED.getCode(), moved.error.getCode());
        // No folder was created on the server.
        assertNull(server.child(BoxApiServer.ROOT_ID, "Docs"));
    }

    /** An account that never signed in fails as an invalid token, before any request. */
    @Test
    public void accountWithoutSessionMustSignIn() {
        // An account id for which the authenticator holds no connection.
        connection.put("account_id", "never-signed-in");
        Answer<Item[]> answer = new Answer<>();
        provider.listFolder(connection, new Item("Box", BoxApiServer.ROOT_ID, true, 0, 0, new HashMap<>()), new HashMap<>(), answer);
        // The error is read without awaiting: the provider answers at once when it finds no
        // session.
        assertEquals(BoxProviderErrorCode.INVALID_GRANT_INVALID_TOKEN.getCode(), answer.error.getCode());
    }
}
