package app.sysvar;

import app.cad.command.SysVarKey;

/**
 * SysVarKey's companion: finds the key of a system variable by the name the engine reports.
 */
public final class SysVarKeyLookup {
    /** The key named name, or null when the app doesn't observe that variable. */
    public final SysVarKey fromName(String name) {
        return (SysVarKey) SysVarKey.byName.get(name);
    }
}
