/*
 * Calls the drive service's requests declared by DriveApi through Retrofit against an in-process
 * drive service, with the request bodies built as DriveClient builds them. Each test starts from a
 * fresh server holding a folder "Docs" with two files, "plan.dwg" and "site.dwg". The API's Kotlin
 * suspend functions are called from Java through run, which blocks on a coroutine until each
 * answer arrives. Request bodies wrap their attributes in a DriveData envelope through request.
 * Uploads and downloads go through separate Retrofit interfaces that take the signed URLs the
 * service returns.
 */
package parts.cloudfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveApi;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveData;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveObject;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ExtensionsKt;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileMoveRequestFileAttributes;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileMoveRequestInfo;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileUploadCompleteV2RequestInfo;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileUploadInfoV2;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileUploadStartV2RequestInfo;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.FolderCreateRequestInfo;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ItemInfo;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ItemUpdateRequestInfo;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.JobDetails;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.JobDetailsStatus;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.JobInfo;
import com.evrinex.autocad.crosscloudfs.adskdrive.internal.ProgressRequestBody;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.Drive;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import loopback.adskdrive.DriveServiceServer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import start.HostRunner;

/** The drive service's requests as DriveApi declares them and DriveClient builds them, against the loopback drive service. */
// Under Robolectric: OkHttp and Conscrypt must not start on the plain JVM, where android-all\'s
// android.os.Build cannot initialise and would break the Robolectric tests after this one.
@RunWith(HostRunner.class)
public class DriveServiceTest {
    /**
     * The drive's collection id, which every collection-scoped request takes first.
     */
    private static final String C = DriveServiceServer.COLLECTION_ID;
    private DriveServiceServer server;
    private DriveApi api;
    private DriveServiceServer.Node docs;
    private DriveServiceServer.Node plan;

    @Before
    public void startServer() throws Exception {
        server = new DriveServiceServer();
        docs = server.addFolder(DriveServiceServer.ROOT_ID, "Docs");
        plan = server.addFile(docs.id, "plan.dwg", "plan".getBytes(StandardCharsets.UTF_8));
        server.addFile(docs.id, "site.dwg", "site".getBytes(StandardCharsets.UTF_8));
        // The same Gson settings as DriveClient.
        Gson gson = new GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        api = new Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create(gson))
                .build().create(DriveApi.class);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function1<Continuation<? super T>, Object> call) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation<? super T>) continuation));
    }

    /**
     * Wraps attributes in the envelope the service expects: an object with a null id, a type equal
     * to the attribute class's simple name, and the attributes. For example,
     * FolderCreateRequestInfo gives the type "FolderCreateRequestInfo". The envelope's second
     * field is left null.
     */
    private static <A> DriveData<DriveObject<A>> request(A attributes) {
        return new DriveData<>(new DriveObject<>(null, attributes.getClass().getSimpleName(), attributes), null);
    }

    /**
     * Converts each returned object with toItem and keeps the names in the order the page gives
     * them.
     */
    private static List<String> names(DriveData<List<DriveObject<ItemInfo>>> page) {
        List<String> names = new ArrayList<>();
        for (DriveObject<ItemInfo> object : page.getData()) {
            names.add(ExtensionsKt.toItem(object).getName());
        }
        return names;
    }

    @Test
    public void connectReadsTheDriveAndListsAFolderPageByPage() throws Exception {
        DriveData<DriveObject<com.evrinex.autocad.crosscloudfs.adskdrive.internal.DriveInfo>> info = run(c -> api.getDriveInfo(c));
        // The drive info names the collection and the root folder id that the other requests use.
        Drive drive = ExtensionsKt.toDrive(info.getData().getAttributes());
        assertEquals(C, drive.getCollectionId());
        assertEquals(DriveServiceServer.ROOT_ID, drive.getRootFolderId());

        // Two calls with the same third argument, 1, and the last argument stepped from 0 to 1
        // each return a one-item page, one after the other.
        DriveData<List<DriveObject<ItemInfo>>> first = run(c -> api.getFolderItems(C, docs.id, 1, 0, c));
        DriveData<List<DriveObject<ItemInfo>>> second = run(c -> api.getFolderItems(C, docs.id, 1, 1, c));
        assertEquals(List.of("plan.dwg"), names(first));
        assertEquals(List.of("site.dwg"), names(second));
        // The pagination counts both files in Docs, even though each page holds one.
        assertEquals(2, first.getPagination().getTotalResults());
        DriveItem item = ExtensionsKt.toItem(first.getData().get(0));
        assertEquals(plan.id, item.getId());
        // The item's path ends with the folder it sits in.
        assertEquals("Docs", item.getPath().get(item.getPath().size() - 1).getName());
    }

    @Test
    public void createFolderAndRenameRefuseATakenName() throws Exception {
        // The created folder's id comes back in the envelope's data.
        DriveData<DriveObject<ItemInfo>> created = run(c -> api.createFolder(C, docs.id, request(new FolderCreateRequestInfo("Old")), c));
        String id = created.getData().getId();
        assertTrue(server.node(id).folder);
        assertEquals(docs.id, server.node(id).parentId);

        run(c -> api.updateItem(C, plan.id, request(new ItemUpdateRequestInfo("floor.dwg")), c));
        assertEquals("floor.dwg", server.node(plan.id).name);
        try {
            // Renaming to the name the other file in Docs already has is refused with 409.
            run(c -> api.updateItem(C, plan.id, request(new ItemUpdateRequestInfo("site.dwg")), c));
            fail();
        } catch (HttpException e) {
            assertEquals(409, e.code());
        }
    }

    @Test
    public void moveTakesTheFileToTheOtherFolder() throws Exception {
        DriveServiceServer.Node old = server.addFolder(docs.id, "Old");
        // A move body names the destination folder and the files to move, here the one file plan.
        FileMoveRequestInfo move = new FileMoveRequestInfo(old.id, new FileMoveRequestFileAttributes[] {new FileMoveRequestFileAttributes(plan.id)});
        DriveData<List<DriveObject<ItemInfo>>> moved = run(c -> api.moveFile(C, request(move), c));
        assertEquals(old.id, server.node(plan.id).parentId);
        // The answer lists the moved file.
        assertEquals(plan.id, moved.getData().get(0).getId());
    }

    @Test
    public void deleteRunsAJobThatEndsInSuccess() throws Exception {
        // Deleting answers with a job rather than an immediate result; its id is then used to ask
        // for the job's status.
        DriveData<List<DriveObject<JobInfo>>> jobs = run(c -> api.deleteItems(C, new String[] {docs.id}, c));
        String jobId = jobs.getData().get(0).getId();
        DriveData<List<DriveObject<JobDetails>>> details = run(c -> api.getJobInfo(C, new String[] {jobId}, c));
        // The job reports success, and the folder is gone together with the file inside it.
        assertEquals(JobDetailsStatus.Success.getValue(), details.getData().get(0).getAttributes().getStatus());
        assertNull(server.node(docs.id));
        assertNull(server.node(plan.id));
    }

    @Test
    public void uploadSendsTheBytesWithProgressAndDownloadReturnsThem() throws Exception {
        File local = File.createTempFile("drive", ".dwg");
        byte[] content = "new drawing".getBytes(StandardCharsets.UTF_8);
        Files.write(local.toPath(), content);
        // Starting an upload returns signed URLs and an upload key, which the complete request
        // needs later.
        DriveData<DriveObject<FileUploadInfoV2>> start = run(c -> api.uploadFileStart(C, request(new FileUploadStartV2RequestInfo(docs.id, "new.dwg")), c));
        FileUploadInfoV2 upload = start.getData().getAttributes();
        List<Long> progress = new ArrayList<>();
        // The listener records how many bytes have been written so far, so the last entry should
        // be the whole file.
        ProgressRequestBody body = new ProgressRequestBody(local, MediaType.get("application/octet-stream"), 4,
                (written, total) -> progress.add(written));
        // A plain Retrofit instance with no converter, since the upload sends the raw body to a
        // signed URL.
        DriveApi.UploadApi uploadApi = new Retrofit.Builder().baseUrl(server.url()).build().create(DriveApi.UploadApi.class);
        run(c -> uploadApi.upload(upload.getSignedUrls()[0], body, c));
        assertEquals(Long.valueOf(content.length), progress.get(progress.size() - 1));
        // Completing the upload repeats the folder and name, and adds the file's length and the
        // upload key from the start answer.
        DriveData<DriveObject<ItemInfo>> done = run(c -> api.uploadFileComplete(C, start.getData().getId(),
                request(new FileUploadCompleteV2RequestInfo(docs.id, "new.dwg", local.length(), upload.getUploadKey())), c));
        String fileId = done.getData().getId();
        // The local copy is removed, so the bytes checked below can only come from the service.
        local.delete();

        DriveData<DriveObject<com.evrinex.autocad.crosscloudfs.adskdrive.internal.FileDownload>> signed = run(c -> api.getDownloadFileUrl(C, fileId, c));
        // Retrofit needs some base URL to build; the call itself is given the full signed URL.
        DriveApi.DownloadApi downloadApi = new Retrofit.Builder().baseUrl("http://localhost/").build().create(DriveApi.DownloadApi.class);
        ResponseBody bytes = run(c -> downloadApi.download(signed.getData().getAttributes().getDownloadUrl(), c));
        assertArrayEquals(content, bytes.bytes());
    }

    @Test
    public void searchFindsByPartOfTheName() throws Exception {
        // "SITE" finds site.dwg despite its case, with the two optional arguments left null.
        DriveData<List<DriveObject<ItemInfo>>> found = run(c -> api.search(C, "SITE", null, null, c));
        assertEquals(List.of("site.dwg"), names(found));
    }
}
