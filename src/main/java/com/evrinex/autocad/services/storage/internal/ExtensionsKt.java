/*
 * Converts recent-file items from the storage service into app-side RecentFile objects, mapping
 * backend provider names through CloudProviderType. toRecentFiles runs toRecentFile on each item
 * of a list result. toRecentFile uses getProviderDisplayName both for the shown provider name and
 * to decide how the file id is formed.
 */
package com.evrinex.autocad.services.storage.internal;

import androidx.annotation.Keep;

import kotlin.collections.CollectionsKt;

import com.evrinex.autocad.services.storage.data.RecentFilesListResult;
import com.evrinex.autocad.services.storage.model.ProviderDetails;
import com.evrinex.autocad.services.storage.model.RecentFile;
import com.evrinex.autocad.services.storage.model.RecentFileItem;
import com.evrinex.autocad.services.storage.model.RecentFiles;

import app.storage.serialization.CloudProviderType;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ExtensionsKt {
    /**
     * Scans CloudProviderType in declaration order and returns the display name of the first
     * constant whose backendType equals the argument, or "Unknown" when none matches.
     */
    public static final String getProviderDisplayName(String backendProviderType) {
        for (CloudProviderType provider : CloudProviderType.values()) {
            if (Intrinsics.areEqual(provider.backendType, backendProviderType)) {
                return provider.displayName;
            }
        }
        return "Unknown";
    }

    @Keep
    public static final RecentFile toRecentFile(RecentFileItem item) {
        String deviceId = item.getId();
        String id = item.getAdskID();
        long fileAccessTime = item.getFileAccessTime();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The service gives times in seconds; for example, 1,700 seconds becomes 1,700,000
        // milliseconds for Date.
        long accessMillis = timeUnit.toMillis(fileAccessTime);
        Date date = new Date(accessMillis);
        String path = item.getPath();
        String displayName = getProviderDisplayName(item.getProvider());
        Number fileModifiedTime = item.getFileModifiedTime();
        // When no modified time is sent, the access time is used in its place, so the modified
        // date is never null.
        Date modifiedDate = fileModifiedTime != null
                ? new Date(timeUnit.toMillis(fileModifiedTime.longValue()))
                : new Date(timeUnit.toMillis(item.getFileAccessTime()));
        String title = item.getFileName();
        // Size stays -1 when unknown; otherwise bytes are divided by 1024 with truncation, so
        // 1,536 bytes gives 1.
        long sizeKb = -1;
        Number size = item.getSize();
        if (size != null) {
            sizeKb = size.longValue() / 1024;
        }
        String device = item.getDevice();
        String thumbnailUrl = item.getThumbnail();
        String platform = item.getPlatform();
        ProviderDetails providerDetails = item.getProviderDetails();
        // Same lookup as displayName; it is compared with "Forge" to choose the file id format.
        String providerType = getProviderDisplayName(item.getProvider());
        CloudProviderType.UNKNOWN.getClass();
        String str = "";
        // Forge files are addressed by the provider id plus the optional secondary and file ids, separated by ';'.
        String fileId = providerType.equals("Forge")
                ? providerDetails.getProviderId() + (providerDetails.getProviderSecondaryId() == null ? "" : ";" + providerDetails.getProviderSecondaryId()) + (providerDetails.getProviderFileId() == null ? "" : ";" + providerDetails.getProviderFileId())
                : providerDetails.getProviderFileId();
        String providerId = item.getProviderDetails().getProviderId();
        // A null secondary id becomes an empty string here, whereas in fileId it is simply left
        // out.
        StringBuilder builder = new StringBuilder();
        String secondaryId = item.getProviderDetails().getProviderSecondaryId();
        if (secondaryId != null) {
            str = secondaryId;
        }
        builder.append(str);
        String providerSecondaryId = builder.toString();
        String providerFileId = item.getProviderDetails().getProviderFileId();
        String backendName = item.getProvider();
        // Unlike the display name, the type falls back to an empty string when the backend name
        // matches no provider; the loop stops at the first match.
        String type = "";
        for (CloudProviderType provider : CloudProviderType.values()) {
            if (Intrinsics.areEqual(provider.backendType, backendName)) {
                type = provider.value;
                break;
            }
        }
        return new RecentFile(
                deviceId,
                id,
                date,
                path,
                displayName,
                modifiedDate,
                title,
                sizeKb,
                device,
                thumbnailUrl,
                platform,
                fileId,
                providerId,
                providerSecondaryId,
                providerFileId,
                type);
    }

    @Keep
    public static final RecentFiles toRecentFiles(RecentFilesListResult recentFilesListResult) {
        Iterable<RecentFileItem> recentFiles = (Iterable) recentFilesListResult.getRecentFiles();
        // Presizes the list to the source size when it is a collection, or to 10 otherwise.
        ArrayList<RecentFile> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentFiles, 10));
        for (RecentFileItem item : recentFiles) {
            destination.add(toRecentFile(item));
        }
        return new RecentFiles(destination);
    }
}
