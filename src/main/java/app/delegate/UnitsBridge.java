package app.delegate;

import app.cad.command.FilesViewModel;

/** Finds the linear unit setting for an engine LUnits code. */
public final class UnitsBridge {

    /** Never null: a code with no setting throws IllegalStateException. */
    public static FilesViewModel fromCode(int code) {
        FilesViewModel setting = FilesViewModel.byValue.get(code);
        if (setting == null) {
            throw new IllegalStateException("Invalid LUnits type");
        }
        return setting;
    }
}
