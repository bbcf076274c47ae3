/*
 * An OfflineState entry wrapping one CloudStorageItem, sorted by the item's uid and with all three
 * flags false. Equality and hashCode depend only on the wrapped item, so two states built for
 * equal items compare equal and hash alike.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ItemSyncState extends OfflineState {
    @NotNull
    public final CloudStorageItem item;

    public ItemSyncState(@NotNull CloudStorageItem cloudStorageItem) {
        super();
        Intrinsics.checkNotNullParameter(cloudStorageItem, "item");
        this.item = cloudStorageItem;
    }

    @Override
    public long getSortKey() {
        // SyncState's sort keys run from -3 to -1, so each of them sorts before any item whose uid
        // is non-negative.
        return item.getUid();
    }

    @Override
    public boolean isSyncing() {
        return false;
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public boolean isFailed() {
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSyncState)) {
            return false;
        }
        ItemSyncState other = (ItemSyncState) obj;

        if (!Intrinsics.areEqual(this.item, other.item)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.item.hashCode();
    }

    @NotNull
    public String toString() {
        return "Source(item=" + item + ")";
    }
}
