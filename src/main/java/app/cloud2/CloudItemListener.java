/*
 * Callbacks for changes to a CloudStorageItem: created, deleted, updated, synced and failed, with
 * only the failure callback also receiving an ErrorCode.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

public interface CloudItemListener {
    void onItemCreated(CloudStorageItem cloudStorageItem);

    void onItemDeleted(CloudStorageItem cloudStorageItem);

    void onItemFailed(CloudStorageItem cloudStorageItem, ErrorCode errorCode);

    void onItemSynced(CloudStorageItem cloudStorageItem);

    void onItemUpdated(CloudStorageItem cloudStorageItem);
}
