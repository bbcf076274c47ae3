/*
 * Sets the current line type: value "DASHED" produces "_LINETYPE _SET DASHED" ending in a newline,
 * passed with code 4 to AbstractCommand. Equality uses only the value.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LineTypeCommand extends AbstractCommand {
    public final String value;

    public LineTypeCommand(String value) {
        // String + turns a null value into the text "null" here, and the check on the next line
        // then rejects it.
        super("_LINETYPE _SET " + value + "\n", 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineTypeCommand)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((LineTypeCommand) other).value);
    }

    @Override // java.lang.Object, java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object, java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LINE_TYPE");
        sb.append("(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
