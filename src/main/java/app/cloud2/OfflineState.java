package app.cloud2;

/**
 * Common view of an offline entry: a sort key plus three status flags.
 */
public abstract class OfflineState {
    public abstract long getSortKey();

    public abstract boolean isSyncing();

    public abstract boolean isCached();

    public abstract boolean isFailed();

    /** The three flags under the names the sources list reads them by. */
    public final boolean isHeader() {
        return isSyncing();
    }

    public final boolean isAddSources() {
        return isCached();
    }

    public final boolean isOpenFromDevice() {
        return isFailed();
    }
}
