/*
 * Maps ItemState ordinals to switch cases: SYNCED gives 1 and every other state gives 0. If SYNCED
 * is missing at run time, the NoSuchFieldError is swallowed and every entry stays 0.
 */
package app.filebrowser;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

/**
 * Switch table for item states.
 */
public abstract class ItemStateMapping {
    public static final int[] $SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$ItemState;

    static {
        int[] is = new int[CloudStorage.ItemState.values().length];
        try {
            is[CloudStorage.ItemState.SYNCED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$ItemState = is;
    }
}
