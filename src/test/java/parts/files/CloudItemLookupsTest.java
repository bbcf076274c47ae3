package parts.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.ui3.CloudItemUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudPermissions;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorage;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** The file browser's storage lookups: the native layer's ErrorCodeException gives the fallback, anything else passes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = CloudItemLookupsTest.FailingStorage.class,
        instrumentedPackages = "com.evrinex.autocad.crosscloudfs.core.native_")
public class CloudItemLookupsTest {
    static Exception failure;

    /** The native storage, whose every lookup fails with the exception the test sets. */
    @Implements(NativeCloudStorage.class)
    public static class FailingStorage {
        @Implementation
        public static NativeCloudStorage with(String root, PausableSingleThreadExecutor a, PausableSingleThreadExecutor b,
                PausableSingleThreadExecutor c, PausableSingleThreadExecutor d, PausableSingleThreadExecutor e) {
            return Shadow.newInstanceOf(NativeCloudStorage.class);
        }

        @Implementation
        protected CloudPermissions getPermissions(NativeCloudStorageItem item) throws Exception {
            throw failure;
        }

        @Implementation
        protected CloudStorageItem getParentFolder(NativeCloudStorageItem item) throws Exception {
            throw failure;
        }

        @Implementation
        protected CloudStorageVersion getLatestOfflineVersion(NativeCloudStorageItem item) throws Exception {
            throw failure;
        }
    }

    private final CloudStorage storage = new CloudStorage("/tmp/ccfs");
    private final CloudStorageItem item = new CloudStorageItem("plan.dwg", 0L, false, 10L, 1L, "Dropbox", "me", "r1", true, new Metadata());

    @Test
    public void anEngineErrorGivesTheFallback() {
        failure = new ErrorCodeException(new ErrorCode() {
            @Override public int getCode() { return 7; }
            @Override public String getMessage() { return "offline"; }
            @Override public HashMap<String, String> getData() { return new HashMap<>(); }
        });
        assertEquals(new CloudPermissions(true, true, true, true, true, true, true, true, true), CloudItemUtils.getPermissions(item, storage));
        assertTrue(CloudItemUtils.canModify(item, storage));
        assertFalse(CloudItemUtils.hasNoParentFolder(item, storage));
        assertEquals("plan.dwg", CloudItemUtils.getDisplayName(item, storage));
        assertNull(CloudItemUtils.getLatestOfflineVersionId(item, storage));
    }

    @Test
    public void anotherFailurePassesThrough() {
        failure = new IllegalStateException("bug");
        assertSame(failure, assertThrows(IllegalStateException.class, () -> CloudItemUtils.getPermissions(item, storage)));
        assertSame(failure, assertThrows(IllegalStateException.class, () -> CloudItemUtils.hasNoParentFolder(item, storage)));
        assertSame(failure, assertThrows(IllegalStateException.class, () -> CloudItemUtils.getLatestOfflineVersionId(item, storage)));
    }
}
