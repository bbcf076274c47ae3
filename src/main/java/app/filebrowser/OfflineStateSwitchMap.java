/*
 * Builds once, at class load, the same OfflineState2 ordinal-to-case table as
 * FolderActionsOfflineSwitchMap. Ordinal 0 gives 1, ordinal 2 gives 2, ordinal 1 gives 3, and
 * others give 0.
 */
package app.filebrowser;

import app.cloud2.OfflineState2;

// Case numbers for each OfflineState2 ordinal
public abstract class OfflineStateSwitchMap {
    public static final int[] $SwitchMap$app$cloud2$OfflineState2;

    static {
        int[] mapping = new int[OfflineState2.values().length];
        // A NoSuchFieldError from reading OfflineState2.AVAILABLE leaves that entry at 0.
        try {
            OfflineState2 available = OfflineState2.AVAILABLE;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OfflineState2 available = OfflineState2.AVAILABLE;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OfflineState2 available = OfflineState2.AVAILABLE;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cloud2$OfflineState2 = mapping;
    }
}
