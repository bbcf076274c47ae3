// Stand-in for the cloud storage's native core (libCrossCloudFS can't be had here), named in
// robolectric.properties: NativeCloudStorage.with gives a storage object; its other native methods,
// like those of the other classes of its packages (instrumented there), return default values, but
// for lists, which are empty: an empty storage.
package hosts;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorage;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(NativeCloudStorage.class)
public class CloudStorageNativeHost {
    @Implementation
    public static NativeCloudStorage with(String localRoot, PausableSingleThreadExecutor executor,
            PausableSingleThreadExecutor serviceExecutor, PausableSingleThreadExecutor fileExecutor,
            PausableSingleThreadExecutor databaseExecutor, PausableSingleThreadExecutor callbackExecutor) {
        return Shadow.newInstanceOf(NativeCloudStorage.class);
    }

    @Implementation
    protected CloudStorageItem[] findItemsByUserProperty(String key, String value, String folderId) {
        return new CloudStorageItem[0];
    }

    @Implementation
    protected CloudStorageItem[] getOfflineAvailableFiles() {
        return new CloudStorageItem[0];
    }

    @Implementation
    protected CloudStorageItem[] getRecents(int max) {
        return new CloudStorageItem[0];
    }

    @Implementation
    protected CloudStorageItem[] getUnsyncedFiles() {
        return new CloudStorageItem[0];
    }

    @Implementation
    protected CloudStorageItem[] listFolderLocally(NativeCloudStorageItem folder) {
        return new CloudStorageItem[0];
    }

    @Implementation
    protected CloudStorageItem[] listRoots() {
        return new CloudStorageItem[0];
    }

    @Implementation
    protected CloudStorageVersion[] getItemConflicts(NativeCloudStorageItem item) {
        return new CloudStorageVersion[0];
    }

    @Implementation
    protected CloudStorageVersion[] getUnsyncedVersions(String type) {
        return new CloudStorageVersion[0];
    }

    @Implementation
    protected CloudStorageVersion[] getVersionsByHash(String hash) {
        return new CloudStorageVersion[0];
    }

    @Implementation
    protected CloudStorageVersion[] listOfflineVersionsLocally(NativeCloudStorageItem item) {
        return new CloudStorageVersion[0];
    }

    @Implementation
    protected CloudStorageVersion[] listVersionsLocally(NativeCloudStorageItem item) {
        return new CloudStorageVersion[0];
    }
}
