/*
 * Builds, once at class load, a table from each CommandFinishedStatus ordinal to a number from 1
 * to 5, so other code can branch on a small stable integer.
 */
package app.cad.command;

import com.evrinex.autocad.engine.generated.CommandFinishedStatus;

public abstract class CommandStatusSwitchMap {
    public static final int[] $SwitchMap$com$autodesk$autocad$engine$generated$CommandFinishedStatus;

    // Maps each CommandFinishedStatus ordinal to its switch case index.
    static {
        // Sized to the enum's current constant count; any slot not assigned below stays 0.
        int[] map = new int[CommandFinishedStatus.values().length];
        // Each lookup sits in its own try, so a constant that is absent at run time skips only its
        // own entry and leaves the rest filled.
        try {
            map[CommandFinishedStatus.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandFinishedStatus.Ended.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandFinishedStatus.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandFinishedStatus.Failed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandFinishedStatus.Vetoed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$autodesk$autocad$engine$generated$CommandFinishedStatus = map;
    }
}
