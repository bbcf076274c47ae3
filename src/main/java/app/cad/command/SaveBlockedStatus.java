package app.cad.command;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Why the engine refuses to save the open drawing, keyed by the engine's reason value: nothing, ACIS
 * solids, objects of an older renderer, or a DXF file.
 */
public enum SaveBlockedStatus {
    NONE(0),
    ASM_OBJECTS(1),
    OLD_RENDER_OBJECTS(2),
    DXF_FILE(4);

    public static final Map<Integer, SaveBlockedStatus> byValue = new LinkedHashMap<>();

    static {
        for (SaveBlockedStatus item : values()) {
            byValue.put(item.value, item);
        }
    }

    public final int value;

    SaveBlockedStatus(int value) {
        this.value = value;
    }
}
