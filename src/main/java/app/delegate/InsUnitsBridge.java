package app.delegate;

import app.cad.command.FetchParentCoroutine;

/** Finds the insertion unit setting for an engine InsUnits code. */
public final class InsUnitsBridge {

    /** Never null: a code with no setting throws IllegalStateException. */
    public static FetchParentCoroutine fromCode(int code) {
        FetchParentCoroutine setting = FetchParentCoroutine.byValue.get(code);
        if (setting == null) {
            throw new IllegalStateException("Invalid InsUnits type");
        }
        return setting;
    }
}
