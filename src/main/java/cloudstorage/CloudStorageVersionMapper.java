/*
 * Converts a CloudStorageVersion into a NativeCloudStorageVersion. The nested item goes through
 * CloudStorageItemMapper, so it is converted the same way as a standalone item, and the id, tag,
 * times, metadata strings and local path are copied across.
 */
package cloudstorage;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageVersion;

public final class CloudStorageVersionMapper {

    public static NativeCloudStorageVersion toNativeVersion(CloudStorageVersion version) {
        long id = version.getId();
        CloudStorageItem item = version.getItem();
        // Arguments follow the parameter order of with: id, converted item, tag, creation time,
        // metadata strings, local path, download time.
        return NativeCloudStorageVersion.with(
            id,
            CloudStorageItemMapper.toNativeItem(item),
            version.getTag(),
            version.getCreationTime(),
            version.getMetadata().getStrings$android_null_release(),
            version.getLocalPath(),
            version.getDownloadTime()
        );
    }
}
