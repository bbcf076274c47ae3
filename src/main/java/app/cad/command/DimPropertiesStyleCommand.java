/*
 * Wraps a dimension style name as the command text "_DIMPROPERTIES _Style " plus that name, sent
 * with code 4 to AbstractCommand; equality and hashing depend only on the name.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DimPropertiesStyleCommand extends AbstractCommand {
    public final String value;

    public DimPropertiesStyleCommand(String value) {
        // super must run first, so a null value reaches concat and throws there before the null
        // check below is reached.
        super("_DIMPROPERTIES _Style ".concat(value), 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DimPropertiesStyleCommand)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((DimPropertiesStyleCommand) other).value);
    }

    @Override // java.lang.Object, java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object, java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DIMPROPERTIES_STYLE");
        sb.append("(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
