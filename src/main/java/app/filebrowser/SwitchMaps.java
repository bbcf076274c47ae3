/*
 * Builds lookup tables that turn an enum ordinal into a small case number for switch statements.
 * Only the PreviewMode table is published; in it, PreviewMode ordinal i maps to i + 1 for the
 * first four ordinals, so ordinal 2 reads 3.
 */
package app.filebrowser;

import android.os.Parcelable;

import app.cloud2.OfflineAvailability;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

public abstract class SwitchMaps {
    /**
     * Indexed by PreviewMode.ordinal(); a slot holding 0 matches no case number.
     */
    public static final int[] $SwitchMap$app$filebrowser$PreviewMode;

    static {
        // Sized from values().length so every ordinal has a slot; any slot not written below stays
        // 0.
        int[] previewModeMap = new int[PreviewMode.values().length];
        try {
            // Each store sits in its own try, so a NoSuchFieldError on one entry leaves that slot
            // at 0 and the remaining entries are still filled.
            previewModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PreviewMode> creator = PreviewMode.CREATOR;
            previewModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PreviewMode> creator = PreviewMode.CREATOR;
            previewModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PreviewMode> creator = PreviewMode.CREATOR;
            previewModeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] availabilityMap = new int[OfflineAvailability.values().length];
        try {
            availabilityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OfflineAvailability available = OfflineAvailability.AVAILABLE;
            availabilityMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OfflineAvailability available = OfflineAvailability.AVAILABLE;
            availabilityMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        int[] itemStateMap = new int[CloudStorage.ItemState.values().length];
        try {
            itemStateMap[CloudStorage.ItemState.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMap[CloudStorage.ItemState.UNSYNCED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMap[CloudStorage.ItemState.SYNC_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMap[CloudStorage.ItemState.CONFLICTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMap[CloudStorage.ItemState.WAITING_SYNC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMap[CloudStorage.ItemState.SYNCING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMap[CloudStorage.ItemState.SYNCED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Only the preview mode table is kept; the other two tables are built and dropped.
        $SwitchMap$app$filebrowser$PreviewMode = previewModeMap;
    }
}
