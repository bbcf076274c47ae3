package kd;

/**
 * Lookup table that turns a status's position in LineStyleMapper.buildTable(2) into a switch case
 * for WifiDeviceManager.onResult. Any position not assigned below stays 0 and falls through to the
 * default branch there.
 */
public abstract class ConnectionStateMap
{

    // Maps connection state ordinals to the cases handled in WifiDeviceManager.onResult
    public static final int[] stateOrdinalMap;
    static {
        int[] table = new int[mapping.LineStyleMapper.buildTable(2).length];
        // Position 1 selects the connected case; each assignment is guarded on its own so that a
        // NoSuchFieldError skips only that entry.
        try { table[1] = 1; } catch (NoSuchFieldError ignored) {}
        try { table[0] = 2; } catch (NoSuchFieldError ignored) {}
        stateOrdinalMap = table;
    }
}
