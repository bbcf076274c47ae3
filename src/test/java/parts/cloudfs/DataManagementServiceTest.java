/*
 * Calls the data-management requests declared by DataManagementApi through Retrofit against an
 * in-process data-management server. Each test starts from a fresh server holding a folder "Docs"
 * with a drawing "plan.dwg" in it, and the test makes its own additions. The API's Kotlin suspend
 * functions are called from Java through run, which blocks on a coroutine until the answer
 * arrives. Uploads and downloads are three-step transfers: a prepare request returns a URL and
 * headers, RawTransferApi moves the bytes, and a finish request or the returned body completes the
 * transfer.
 */
package parts.cloudfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.DataManagementApi;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.ExtensionsKt;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.CopyItemParams;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.CreateFolderResult;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.FileSystemEntries;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.PrepareForDownloadResult;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.PrepareForUploadResult;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.RenameItemParams;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.model.Entry;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.model.EntryType;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import servers.DataManagementServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import start.HostRunner;

/** The data-management requests as DataManagementApi declares them, against the loopback data-management service. */
// Under Robolectric: OkHttp and Conscrypt must not start on the plain JVM, where android-all\'s
// android.os.Build cannot initialise and would break the Robolectric tests after this one.
@RunWith(HostRunner.class)
public class DataManagementServiceTest {
    /**
     * The root id as a string, since the API takes ids as strings.
     */
    private static final String ROOT = String.valueOf(DataManagementServer.ROOT_ID);
    private DataManagementServer server;
    private DataManagementApi api;
    private DataManagementApi.RawTransferApi raw;
    private DataManagementServer.Node docs;
    private DataManagementServer.Node plan;

    /**
     * Each test gets a new server and new Retrofit clients bound to its URL.
     */
    @Before
    public void startServer() throws Exception {
        server = new DataManagementServer();
        docs = server.addFolder(DataManagementServer.ROOT_ID, "Docs");
        plan = server.addDrawing(docs.id, "plan.dwg", "plan".getBytes(StandardCharsets.UTF_8));
        // Gson is lenient, so it also accepts JSON that is not strictly well formed.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build();
        api = retrofit.create(DataManagementApi.class);
        // A second interface on the same Retrofit instance, used for the transfers to URLs that
        // the prepare requests return.
        raw = retrofit.create(DataManagementApi.RawTransferApi.class);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Calls one suspend function from Java: runBlocking passes its continuation to the lambda, and
     * the lambda hands it to the API call as the last argument. If the call returns at once, that
     * value is the result. If it suspends, runBlocking waits until the continuation is resumed.
     * The unchecked casts only restore the types that Java cannot express here.
     */
    @SuppressWarnings("unchecked")
    private static <T> T run(Function1<Continuation<? super T>, Object> call) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<? super T>) continuation));
    }

    /**
     * Names are kept in the order toEntryList gives them.
     */
    private static List<String> names(FileSystemEntries entries) {
        List<String> names = new ArrayList<>();
        for (Entry entry : ExtensionsKt.toEntryList(entries)) {
            names.add(entry.getName());
        }
        return names;
    }

    @Test
    public void partitionListsAFolderAsEntries() throws Exception {
        server.addFolder(docs.id, "Old");
        FileSystemEntries entries = run(c -> api.getPartition(String.valueOf(docs.id), false, c));
        List<Entry> list = ExtensionsKt.toEntryList(entries);
        // The folder's two children come back with the drawing first and the new subfolder second.
        assertEquals(List.of("plan.dwg", "Old"), names(entries));
        assertEquals(EntryType.DRAWING, list.get(0).getType());
        assertEquals(String.valueOf(plan.id), list.get(0).getId());
        assertEquals(EntryType.FOLDER, list.get(1).getType());
    }

    @Test
    public void createFolderAndRenameRefuseATakenName() throws Exception {
        CreateFolderResult created = run(c -> api.createFolder("Old", String.valueOf(docs.id), c));
        assertEquals(docs.id, server.node(created.getFolderId()).parentId);
        // A file is renamed through renameFile, and a folder through renameFolder.
        run(c -> api.renameFile(String.valueOf(plan.id), new RenameItemParams("WSId", "floor.dwg"), c));
        assertEquals("floor.dwg", server.node(plan.id).name);
        try {
            // Renaming the folder to the name the file now has in the same parent is refused.
            run(c -> api.renameFolder(String.valueOf(created.getFolderId()), new RenameItemParams("WSId", "floor.dwg"), c));
            fail();
        } catch (HttpException e) {
            // Retrofit throws HttpException for the non-2xx answer, and its code is the HTTP
            // status.
            assertEquals(409, e.code());
        }
    }

    @Test
    public void copyThenMoveAndDelete() throws Exception {
        DataManagementServer.Node old = server.addFolder(DataManagementServer.ROOT_ID, "Old");
        // The cast gives run's result a type, because Java cannot infer T when the call's result
        // goes straight into a method call.
        long copy = ((com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data.CopyItemResult)
                run(c -> api.copyFile(String.valueOf(plan.id), new CopyItemParams("WSId", "copy.dwg", ROOT), c))).getPrimaryWsId();
        // The copy is a separate node with the same bytes, found by the id the copy returns.
        assertArrayEquals(plan.content, server.node(copy).content);
        // A move can also rename: the file lands in Old as moved.dwg.
        run(c -> api.moveFile(String.valueOf(plan.id), String.valueOf(old.id), "moved.dwg", c));
        assertEquals(old.id, server.node(plan.id).parentId);
        assertEquals("moved.dwg", server.node(plan.id).name);
        run(c -> api.deleteFolder(String.valueOf(old.id), c));
        // Deleting the folder also removes the file moved into it.
        assertNull(server.node(plan.id));
    }

    @Test
    public void uploadANewDrawingThenANewVersionAndDownloadIt() throws Exception {
        byte[] first = "first".getBytes(StandardCharsets.UTF_8);
        // Preparing an upload of a new drawing returns a URL, headers and ids; the byte count
        // given must match the bytes sent next.
        PrepareForUploadResult prepared = run(c -> api.prepareUploadNewDrawing(String.valueOf(docs.id), "new.dwg", first.length, false, "upload", c));
        // The bytes go by PUT to the prepared URL with the prepared headers.
        run(c -> raw.uploadPut(prepared.getHeaders(), prepared.getUrlToUpload(), RequestBody.create(first, MediaType.get("application/octet-stream")), c));
        // The upload is finished under the prepared version id, after which the node under the
        // primary version id holds the content.
        run(c -> api.finishUpload(String.valueOf(prepared.getVersionId()), c));
        long id = prepared.getPrimaryVersionId();
        assertArrayEquals(first, server.node(id).content);

        byte[] second = "second version".getBytes(StandardCharsets.UTF_8);
        // A new version is prepared from the first version's id and keeps the same primary id, so
        // it replaces the content of the same node.
        PrepareForUploadResult version = run(c -> api.prepareUploadNewVersion(String.valueOf(prepared.getVersionId()), second.length, false, c));
        assertEquals(id, version.getPrimaryVersionId());
        run(c -> raw.uploadPut(version.getHeaders(), version.getUrlToUpload(), RequestBody.create(second, MediaType.get("application/octet-stream")), c));
        run(c -> api.finishUpload(String.valueOf(version.getVersionId()), c));

        // Preparing a download of the primary id gives a URL whose body is the latest version's
        // bytes.
        PrepareForDownloadResult download = run(c -> api.prepareForDownload(String.valueOf(id), true, "dwg", 0, c));
        ResponseBody body = run(c -> raw.download(download.getDownloadUrl(), c));
        assertArrayEquals(second, body.bytes());
    }

    @Test
    public void searchMatchesNameAndExtension() throws Exception {
        server.addDrawing(docs.id, "plan.pdf", new byte[1]);
        // "PLAN" matches plan.dwg despite its case, and the extension list leaves out plan.pdf.
        FileSystemEntries found = run(c -> api.search("PLAN", List.of("dwg"), c));
        assertEquals(List.of("plan.dwg"), names(found));
    }
}
