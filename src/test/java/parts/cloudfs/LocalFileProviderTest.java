/*
 * Tests the local-file provider against in-process calls: it exposes one root folder, registers
 * files picked from a content URI only under that root, and refuses folder and path jobs with its
 * own error codes. The Answer callback keeps whatever the provider reports, and each test reads
 * its fields right after the call, so the tests rely on the provider answering before it returns.
 * A last test writes a version, with its item and nested metadata, into an Android Parcel and
 * reads it back.
 */
package parts.cloudfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.evrinex.autocad.crosscloudfs.localfile.LocalFileProvider;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The local-file provider's jobs, its error rules, and the parcels that carry items between screens. */
@RunWith(HostRunner.class)
public class LocalFileProviderTest {
    /**
     * One provider and one empty connection map per test instance; the provider is never given
     * account data, so every job here runs without credentials.
     */
    private final LocalFileProvider provider = new LocalFileProvider();
    private final HashMap<String, String> connection = new HashMap<>();

    /**
     * Serves as both the one-value and the value-plus-version callback. It never signals
     * completion, so it only works for providers that call back on the calling thread.
     */
    static final class Answer<T> implements Callback1<T>, Callback2<T, Version> {
        T value;
        Version version;
        ErrorCode error;

        @Override public void onSuccess(T value) { this.value = value; }
        @Override public void onSuccess(T value, Version version) { this.value = value; this.version = version; }
        @Override public void onError(ErrorCode error) { this.error = error; }
        @Override public boolean isCancelled() { return false; }
        @Override public void onProgress(double progress) { }
    }

    /**
     * Returns null rather than failing if the provider reports an error, so a broken root shows up
     * later as a NullPointerException in the caller.
     */
    private Item root() {
        Answer<Item> root = new Answer<>();
        provider.getRoot(connection, new HashMap<>(), root);
        return root.value;
    }

    @Test
    public void rootIsTheLocalFilesFolder() {
        Item root = root();
        assertEquals(LocalFileProvider.LOCAL_FILE_ROOT_ID, root.getRemoteId());
        assertEquals(LocalFileProvider.LOCAL_FILE_ROOT_NAME, root.getName());
        assertTrue(root.isFolder());
    }

    @Test
    public void createRegistersAPickedFileUnderItsUri() throws Exception {
        // The "size" entry is a string; the expected item size of 4 for 5000 matches integer
        // division by 1024 (5000 / 1024 = 4.88, truncated).
        HashMap<String, String> data = new HashMap<>();
        data.put("uri", "content://downloads/plan.dwg");
        data.put("size", "5000");
        Answer<Item> answer = new Answer<>();
        String[] published = new String[2];
        // The last argument receives the ids the provider publishes; they must equal the returned
        // item's remote id and the version's "id" metadata.
        provider.create(connection, root(), "plan.dwg", "/sdcard/plan.dwg", data, answer,
                (remoteId, versionId) -> { published[0] = remoteId; published[1] = versionId; });
        assertNull(answer.error);
        assertEquals("content://downloads/plan.dwg", answer.value.getRemoteId());
        assertEquals(4, answer.value.getSize());
        assertEquals("content://downloads/plan.dwg", answer.value.getMetadata().get("file_id"));
        assertTrue(answer.version.getMetadata().get("id").startsWith("plan.dwg"));
        assertEquals(answer.value.getRemoteId(), published[0]);
        assertEquals(answer.version.getMetadata().get("id"), published[1]);
    }

    @Test
    public void createOutsideTheRootFailsWithOther() throws Exception {
        Answer<Item> answer = new Answer<>();
        // Id "7" is not the root id, so the provider rejects creating a file inside it.
        Item folder = new Item("Docs", "7", true, 0, 0, new HashMap<>());
        provider.create(connection, folder, "a.dwg", "/sdcard/a.dwg", new HashMap<>(), answer, (a, b) -> { });
        assertNull(answer.value);
        assertEquals(LocalFileProvider.ErrorCode.OTHER.getCode(), answer.error.getCode());
    }

    @Test
    public void folderJobsAreNotSupported() {
        Answer<Item[]> list = new Answer<>();
        provider.listFolder(connection, root(), new HashMap<>(), list);
        assertEquals(LocalFileProvider.ErrorCode.NOT_SUPPORTED.getCode(), list.error.getCode());
        assertEquals("NOT_SUPPORTED", list.error.getMessage());
        Answer<String> path = new Answer<>();
        provider.getItemServerPath(connection, root(), path);
        assertEquals("Method not supported in Local File Provider", path.error.getData().get("message"));
        // The catch takes only ErrorCodeException, so the AssertionError thrown when no exception
        // occurs escapes and fails the test.
        try {
            provider.hasPermissionToUpload(root());
            throw new AssertionError("no exception");
        } catch (ErrorCodeException expected) {
            assertNotNull(expected);
        }
        assertFalse(provider.requiresNetworkConnectivity());
    }

    @Test
    public void errorCodesMatchTheProviderCodes() {
        LocalFileProvider.ErrorCategory category = LocalFileProvider.ErrorCategory.INSTANCE;
        // Local TIMEOUT must count as the generic provider TIMEOUT, while an unrelated pair such
        // as NOT_SUPPORTED and UNAUTHORIZED must not match.
        assertTrue(category.isErrorCodeEquivalentToProviderErrorCode(LocalFileProvider.ErrorCode.TIMEOUT.getCode(),
                Provider.ProviderErrorCode.TIMEOUT.getCode()));
        assertFalse(category.isErrorCodeEquivalentToProviderErrorCode(
                LocalFileProvider.ErrorCode.NOT_SUPPORTED.getCode(), Provider.ProviderErrorCode.UNAUTHORIZED.getCode()));
        // A code given as a bare int still gets a message from the category; 99 is expected to
        // give "OTHER".
        assertEquals("OTHER", category.getMessage(99));
    }

    @Test
    public void versionsCrossAParcelWithTheirItemAndMetadata() {
        Metadata nested = new Metadata();
        nested.setStringValue("hash", "abc");
        Metadata metadata = new Metadata();
        metadata.setStringValue("id", "v1");
        metadata.setDataValue("extra", nested);
        // The item goes inside the version, so the round trip also checks that the nested item is
        // written and rebuilt.
        CloudStorageItem item = new CloudStorageItem("plan.dwg", 10L, false, 20L, 3L, "OneDrive", "me", "I1", true,
                new Metadata());
        CloudStorageVersion version = new CloudStorageVersion(4L, item, "t", 30L, true, 40L, "/tmp/plan.dwg", metadata);
        Parcel parcel = Parcel.obtain();
        version.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading; without it createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);
        CloudStorageVersion read = CloudStorageVersion.CREATOR.createFromParcel(parcel);
        assertEquals(item.getRemoteId(), read.getItem().getRemoteId());
        assertEquals(item.getUid(), read.getItem().getUid());
        assertEquals("/tmp/plan.dwg", read.getLocalPath());
        assertEquals("v1", read.getCustomProperty("id"));
        // Shows that a Metadata stored under another Metadata survives the parcel with its own
        // values.
        assertEquals("abc", read.getMetadata().getDataValue("extra").getStringValue("hash"));
    }
}
