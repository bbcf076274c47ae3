/*
 * Builds once, at class load, a table from CloudStorage.ItemState ordinal to case numbers. The
 * numbers run 1 to 7 in the order INVALID, UNSYNCED, SYNC_FAILED, CONFLICTED, WAITING_SYNC,
 * SYNCING, SYNCED. Any other constant keeps 0, which matches none of those numbers.
 */
package app.filebrowser;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

// Case numbers for each CloudStorage.ItemState ordinal
public abstract class ItemStateSwitchMap {
    public static final int[] $SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$ItemState;

    static {
        int[] mapping = new int[CloudStorage.ItemState.values().length];
        // Entries are indexed by ordinal(), so they follow the enum's run-time order. A constant
        // missing at run time raises NoSuchFieldError, and the catch leaves that entry at 0.
        try {
            mapping[CloudStorage.ItemState.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudStorage.ItemState.UNSYNCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudStorage.ItemState.SYNC_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudStorage.ItemState.CONFLICTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudStorage.ItemState.WAITING_SYNC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudStorage.ItemState.SYNCING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudStorage.ItemState.SYNCED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$ItemState = mapping;
    }
}
