/*
 * Mutable record pairing a cloud storage item with recent-file details: last access time,
 * connection status, whether it came from the recent list, a device string and a shared-with-me
 * flag. Two mask-driven helpers build variants: copy keeps most fields from a source, and the mask
 * constructor fills in defaults. equals and hashCode cover all six fields, so mutating item,
 * status or fromRecent changes both, and an instance altered while held in a HashSet or used as a
 * HashMap key can no longer be found.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendedCloudItem {
    public CloudStorageItem cloudStorageItem;
    public long lastAccessTime;
    public ConnectionState recentFileStatus;
    public boolean isFromRecent;
    public final String device;
    public final boolean isSharedWithMe;

    public ExtendedCloudItem(CloudStorageItem cloudStorageItem, long lastAccessTime, ConnectionState recentFileStatus,
            boolean isFromRecent, String device, boolean isSharedWithMe) {
        this.cloudStorageItem = cloudStorageItem;
        this.lastAccessTime = lastAccessTime;
        this.recentFileStatus = recentFileStatus;
        this.isFromRecent = isFromRecent;
        this.device = device;
        this.isSharedWithMe = isSharedWithMe;
    }

    /** The fields under the names the Kotlin callers read them by. */
    public final CloudStorageItem getItem() {
        return cloudStorageItem;
    }

    public final void setItem(CloudStorageItem item) {
        this.cloudStorageItem = item;
    }

    public final ConnectionState getRecentStatus() {
        return recentFileStatus;
    }

    public final void setRecentStatus(ConnectionState status) {
        this.recentFileStatus = status;
    }

    public final boolean getFromRecent() {
        return isFromRecent;
    }

    public final void setFromRecent(boolean fromRecent) {
        this.isFromRecent = fromRecent;
    }

    public final boolean getSharedWithMe() {
        return isSharedWithMe;
    }

    // Copies the item; bits in mask select which of the given values fall back to the source's.
    public static ExtendedCloudItem copy(ExtendedCloudItem source, long lastAccessTime, String device, int mask) {
        // Item, status, fromRecent and sharedWithMe always come from source. Example: mask 2 with
        // device "tablet" keeps source's time but uses "tablet", while mask 0x12 keeps both of
        // source's values and ignores the arguments.
        CloudStorageItem item = source.cloudStorageItem;
        long time = (mask & 2) != 0 ? source.lastAccessTime : lastAccessTime;
        ConnectionState status = source.recentFileStatus;
        boolean fromRecent = source.isFromRecent;
        String deviceName = (mask & 0x10) != 0 ? source.device : device;
        boolean sharedWithMe = source.isSharedWithMe;
        return new ExtendedCloudItem(item, time, status, fromRecent, deviceName, sharedWithMe);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendedCloudItem)) {
            return false;
        }
        ExtendedCloudItem other = (ExtendedCloudItem) o;
        if (!Intrinsics.areEqual(cloudStorageItem, other.cloudStorageItem)) {
            return false;
        }
        if (lastAccessTime != other.lastAccessTime) {
            return false;
        }
        // Status is compared by reference, not with equals.
        if (recentFileStatus != other.recentFileStatus) {
            return false;
        }
        if (isFromRecent != other.isFromRecent) {
            return false;
        }
        if (!Intrinsics.areEqual(device, other.device)) {
            return false;
        }
        return isSharedWithMe == other.isSharedWithMe;
    }

    @Override
    public final int hashCode() {
        // cloudStorageItem is dereferenced directly, so hashCode throws NullPointerException when
        // the item is null, even though equals accepts a null item through Intrinsics.areEqual.
        int hash = cloudStorageItem.hashCode() * 31;
        int withTime = com.google.android.gms.internal.play_billing.j3_2.k(lastAccessTime, hash, 31);
        int withStatus = (withTime + (recentFileStatus == null ? 0 : recentFileStatus.hashCode())) * 31;
        int withRecent = (withStatus + (isFromRecent ? 1 : 0)) * 31;
        int withDevice = (withRecent + (device != null ? device.hashCode() : 0)) * 31;
        return withDevice + (isSharedWithMe ? 1 : 0);
    }

    @Override
    public final String toString() {
        return strings.StringUtils.appendAndClose(new StringBuilder("ExtendedCloudStorageItem(cloudStorageItem=").append(cloudStorageItem)
                .append(", lastAccessTime=").append(lastAccessTime).append(", recentFileStatus=").append(recentFileStatus)
                .append(", isFromRecent=").append(isFromRecent).append(", device=").append(device)
                .append(", isSharedWithMe="), isSharedWithMe, ')');
    }

    // Bits in mask select the default for the matching argument.
    public ExtendedCloudItem(CloudStorageItem item, ConnectionState status, String device, boolean sharedWithMe, int mask) {
        // lastAccessTime always starts at 0, and there is no fromRecent argument: isFromRecent is
        // true unless bit 8 is set. Example: mask 0x14 gives a null status, a null device and
        // isFromRecent true, with sharedWithMe as passed.
        this(item, 0L, (mask & 4) != 0 ? null : status, (mask & 8) == 0, (mask & 0x10) != 0 ? null : device,
                (mask & 0x20) != 0 ? false : sharedWithMe);
    }
}
