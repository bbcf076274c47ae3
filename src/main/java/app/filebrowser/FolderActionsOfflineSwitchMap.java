/*
 * Builds once, at class load, a table from OfflineState2 ordinal to the case numbers
 * OfflineActionsUpdater switches on. Ordinal 0 gives 1, ordinal 2 gives 2, ordinal 1 gives 3, and
 * any further ordinal gives 0.
 */
package app.filebrowser;

import app.cloud2.OfflineState2;

// Case numbers for each OfflineState2 ordinal, used by OfflineActionsUpdater
public abstract class FolderActionsOfflineSwitchMap {
    public static final int[] $SwitchMap$app$cloud2$OfflineState2;

    static {
        int[] mapping = new int[OfflineState2.values().length];
        // Reading OfflineState2.AVAILABLE raises NoSuchFieldError if that constant is absent at
        // run time; the catch then leaves the entry at 0 instead of failing class initialisation.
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
