/*
 * Builds a lookup from CommandFinishedStatus ordinals to small branch numbers: Ended gives 1,
 * Cancelled 2, Failed 3.
 */
package app.canvas;

import com.evrinex.autocad.engine.generated.CommandFinishedStatus;

public abstract class CommandStatusMapping {
    // Maps each CommandFinishedStatus ordinal to its switch branch index
    public static final int[] $SwitchMap$com$autodesk$autocad$engine$generated$CommandFinishedStatus;

    static {
        // The array is sized to the runtime enum, and any constant not listed keeps the default 0.
        int[] mapping = new int[CommandFinishedStatus.values().length];
        // Catching NoSuchFieldError lets class initialization finish if the runtime enum lacks a
        // constant; that slot just stays 0.
        try {
            mapping[CommandFinishedStatus.Ended.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandFinishedStatus.Cancelled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CommandFinishedStatus.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$autodesk$autocad$engine$generated$CommandFinishedStatus = mapping;
    }
}
