/*
 * Converts a core CloudStorageItem into a NativeCloudStorageItem. It passes the identifiers, name,
 * folder flag, modification time, size, provider type, mapping name and the metadata's string map
 * in the order that NativeCloudStorageItem.with takes them.
 */
package cloudstorage;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageItem;

public final class CloudStorageItemMapper {

    public static NativeCloudStorageItem toNativeItem(CloudStorageItem item) {
        // The item is dereferenced at once, so it must be non-null.
        return NativeCloudStorageItem.with(
            item.getUid(),
            item.getRemoteId(),
            item.getName(),
            item.isFolder(),
            item.getLastModified(),
            item.getSize(),
            item.getProviderType(),
            item.getMappingName(),
            item.getMetadata$android_null_release().getStrings$android_null_release()
        );
    }
}
