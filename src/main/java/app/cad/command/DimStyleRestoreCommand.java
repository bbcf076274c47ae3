/*
 * Wraps a dimension style name as a restore command: value "Standard" gives "_-DIMSTYLE _RESTORE
 * Standard", sent with code 4 and no trailing newline. equals and hashCode use only the value.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DimStyleRestoreCommand extends AbstractCommand {
    public final String value;

    public DimStyleRestoreCommand(String value) {
        // This runs before the null check, so a null value fails inside concat rather than at the
        // parameter check.
        super("_-DIMSTYLE _RESTORE ".concat(value), 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DimStyleRestoreCommand)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((DimStyleRestoreCommand) other).value);
    }

    @Override // java.lang.Object, java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object, java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DIM_STYLE");
        sb.append("(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
