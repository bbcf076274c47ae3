/*
 * Builds a table once, at class load, that maps CloudStorage.MappingStatus ordinals to switch case
 * numbers 1 to 4.
 */
package app.cloud.ui;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

/**
 * Ordinal lookup table used by switches over {@link CloudStorage.MappingStatus}.
 */
public abstract class MappingStatusSwitchMap {
    public static final int[] $SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$MappingStatus;

    static {
        // The table is sized by the enum's current constant count, so an ordinal never falls
        // outside it; any slot left unset stays 0, which a switch treats as matching no case.
        int[] map = new int[CloudStorage.MappingStatus.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError, leaves only its own slot at 0 and lets the other slots still be
        // filled.
        try {
            map[CloudStorage.MappingStatus.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloudStorage.MappingStatus.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloudStorage.MappingStatus.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloudStorage.MappingStatus.TOKEN_EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$MappingStatus = map;
    }
}
