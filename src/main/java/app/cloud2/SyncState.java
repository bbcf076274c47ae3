/*
 * Three fixed OfflineState entries, each setting exactly one flag and a negative sort key.
 * NOT_STARTED (code 0) has key -3 and is syncing, so OfflineState reads it as the header. STARTED
 * (code 1) has key -1 and is cached, read as add-sources. FAILED (code 2 or any other) has key -2
 * and is failed, read as open-from-device. Ascending by key, they run NOT_STARTED, FAILED,
 * STARTED.
 */
package app.cloud2;

public final class SyncState extends OfflineState {

    public static final SyncState NOT_STARTED = new SyncState(0);
    public static final SyncState STARTED = new SyncState(1);
    public static final SyncState FAILED = new SyncState(2);

    public SyncState(int i) {
        super();
        code = i;
    }

    public final int code;

    @Override
    public long getSortKey() {
        return switch (code) {
            case 0 -> -3L;
            case 1 -> -1L;
            default -> -2L;
        };
    }

    @Override
    public boolean isSyncing() {
        return switch (code) {
            case 0 -> true;
            case 1 -> false;
            default -> false;
        };
    }

    @Override
    public boolean isCached() {
        return switch (code) {
            case 0 -> false;
            case 1 -> true;
            default -> false;
        };
    }

    @Override
    public boolean isFailed() {
        return switch (code) {
            case 0 -> false;
            case 1 -> false;
            default -> true;
        };
    }
}
