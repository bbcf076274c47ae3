/*
 * Runs the Dropbox SDK tasks directly against a loopback Dropbox API server, with no provider in
 * between. Setup seeds /Docs, /Docs/plan.dwg and /Docs/Old, and builds a DbxClientV2 whose
 * requestor targets the loopback server. It wraps that client in im.b_2, which every task takes
 * together with the namespace id. FileQueryTask and CreateFolderTask do different requests
 * depending on their last constructor argument, so each test casts the result of invoke to the SDK
 * type it expects. Search goes through FileSearchAction, and failures come out as exceptions
 * thrown from invoke.
 */
package parts.cloudfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.CreateFolderErrorException;
import com.dropbox.core.v2.files.CreateFolderResult;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderErrorException;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.ListRevisionsResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.SearchMatchV2;
import com.dropbox.core.v2.files.SearchV2Result;
import com.evrinex.autocad.crosscloudfs.dropbox.CreateFolderTask;
import com.evrinex.autocad.crosscloudfs.dropbox.FileQueryTask;
import com.evrinex.autocad.crosscloudfs.dropbox.FileSearchAction;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import loopback.dropbox.DropboxApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The Dropbox provider's SDK tasks (list, info, versions, create folder, rename, delete, search) against the loopback Dropbox API. */
// Under Robolectric: OkHttp and Conscrypt must not start on the plain JVM, where android-all\'s
// android.os.Build cannot initialise and would break the Robolectric tests after this one.
@RunWith(HostRunner.class)
public class DropboxTasksTest {
    private static final String NAMESPACE = "1001";
    private DropboxApiServer server;
    /**
     * Rebuilt for each test over the loopback requestor, so no state carries over between tests.
     */
    private im.b_2 client;

    @Before
    public void startServer() throws Exception {
        server = new DropboxApiServer();
        server.addFolder("/Docs");
        server.addFile("/Docs/plan.dwg", "plan".getBytes(StandardCharsets.UTF_8));
        server.addFolder("/Docs/Old");
        DbxRequestConfig config = DbxRequestConfig.newBuilder("cloudfs-test").withHttpRequestor(server.requestor()).build();
        client = new im.b_2(new DbxClientV2(config, "token"));
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Keeps the entries' order, so an assertion on the returned list also checks the order the
     * server answers in.
     */
    private static List<String> names(List<? extends Metadata> entries) {
        List<String> names = new ArrayList<>();
        for (Metadata entry : entries) {
            names.add(entry.getName());
        }
        return names;
    }

    @Test
    public void listsAFolder() {
        ListFolderResult result = (ListFolderResult) new FileQueryTask(client, NAMESPACE, "/Docs", 4).invoke();
        // Only the direct children of /Docs come back, with the folder Old first.
        assertEquals(List.of("Old", "plan.dwg"), names(result.getEntries()));
    }

    @Test
    public void readsItemInfoAndVersions() {
        Metadata info = (Metadata) new FileQueryTask(client, NAMESPACE, "/Docs/plan.dwg", 1).invoke();
        assertEquals("/Docs/plan.dwg", info.getPathDisplay());
        // Four bytes, the length of the seeded content "plan".
        assertEquals(4L, ((FileMetadata) info).getSize());

        ListRevisionsResult versions = (ListRevisionsResult) new FileQueryTask(client, NAMESPACE, "/Docs/plan.dwg", 5).invoke();
        // A file added once has exactly one revision on the server. That list must equal a list
        // holding only the first revision the task returns.
        assertEquals(server.entry("/Docs/plan.dwg").revisions, List.of(versions.getEntries().get(0).getRev()));
    }

    @Test
    public void createsAFolderUnderItsParent() {
        // The folder is created by parent path plus name, and its display path joins the two.
        CreateFolderResult result = (CreateFolderResult) new CreateFolderTask(client, NAMESPACE, "/Docs", "New", 0).invoke();
        assertEquals("/Docs/New", result.getMetadata().getPathDisplay());
        assertTrue(server.entry("/Docs/New").folder);
    }

    @Test
    public void renamesTheLastPathSegment() {
        // Given a file path and a new name, this form of the task renames: the new name replaces
        // the last segment and the parent /Docs stays.
        new CreateFolderTask(client, NAMESPACE, "/Docs/plan.dwg", "site.dwg", 1).invoke();
        assertNull(server.entry("/Docs/plan.dwg"));
        // The old content under the new path shows the entry was moved, not recreated empty.
        assertEquals("plan", new String(server.entry("/Docs/site.dwg").content, StandardCharsets.UTF_8));
    }

    @Test
    public void deletesAFolderWithItsContents() {
        server.addFile("/Docs/Old/a.dwg", new byte[1]);
        // The delete takes the folder's contents with it, while the sibling /Docs/plan.dwg is left
        // in place.
        new FileQueryTask(client, NAMESPACE, "/Docs/Old", 0).invoke();
        assertNull(server.entry("/Docs/Old"));
        assertNull(server.entry("/Docs/Old/a.dwg"));
        assertNotNull(server.entry("/Docs/plan.dwg"));
    }

    /**
     * Collects the display path of each match in the order the server returns them.
     */
    private List<String> search(String[] extensions, boolean filesOnly, boolean foldersOnly, String query) {
        SearchV2Result result = (SearchV2Result) new FileSearchAction(extensions, filesOnly, foldersOnly, client, NAMESPACE, query).invoke();
        List<String> paths = new ArrayList<>();
        for (SearchMatchV2 match : result.getMatches()) {
            paths.add(match.getMetadata().getMetadataValue().getPathDisplay());
        }
        return paths;
    }

    @Test
    public void searchesNamesOverTheWholeDrive() {
        server.addFile("/Site/plan-b.dwg", new byte[1]);
        // The upper-case query matches lower-case names, and the match covers /Site as well as
        // /Docs.
        assertEquals(List.of("/Docs/plan.dwg", "/Site/plan-b.dwg"), search(null, false, false, "PLAN"));
    }

    @Test
    public void searchFiltersByExtensionAndCategory() {
        server.addFolder("/Plans");
        server.addFile("/Docs/plan.pdf", new byte[1]);
        // Extensions keep folders unless only files are asked for; without extensions,
        // folders-only wins and files-only drops folders and the "other" category.
        assertEquals(List.of("/Docs/plan.dwg", "/Plans"), search(new String[] {"dwg"}, false, false, "plan"));
        assertEquals(List.of("/Docs/plan.dwg"), search(new String[] {"dwg"}, true, false, "plan"));
        assertEquals(List.of("/Plans"), search(null, true, true, "plan"));
        assertEquals(List.of("/Docs/plan.pdf"), search(null, true, false, "plan"));
        try {
            // A query of 1001 characters is one over the limit of 1000 given in the message, so it
            // is refused with IllegalArgumentException.
            search(null, false, false, "x".repeat(1001));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("String 'query' is longer than 1000", e.getMessage());
        }
    }

    @Test
    public void routeErrorsArriveAsTheRoutesTypedExceptions() {
        try {
            // Listing a missing folder fails with the list route's exception, and its error value
            // is a path error.
            new FileQueryTask(client, NAMESPACE, "/Missing", 4).invoke();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ListFolderErrorException);
            assertTrue(((ListFolderErrorException) e).errorValue.isPath());
        }
        try {
            new CreateFolderTask(client, NAMESPACE, "", "Docs", 0).invoke();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof CreateFolderErrorException);
            // The creation is refused as a path conflict.
            assertTrue(((CreateFolderErrorException) e).errorValue.getPathValue().isConflict());
        }
        try {
            // Deleting a missing path throws the delete route's own exception type.
            new FileQueryTask(client, NAMESPACE, "/Missing", 0).invoke();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof DeleteErrorException);
        }
    }

    @Test
    public void listingRejectsAPathWithoutLeadingSlashBeforeAnyRequest() {
        // The server is closed first, so the exception can only come from the SDK's argument check
        // before any request is sent.
        server.close();
        try {
            new FileQueryTask(client, NAMESPACE, "Docs", 4).invoke();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("String 'path' does not match pattern", e.getMessage());
        }
    }
}
