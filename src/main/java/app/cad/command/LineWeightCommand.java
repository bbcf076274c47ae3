/*
 * Builds a "_LWEIGHT" command from a value string and keeps the value as a field that alone drives
 * equals, hashCode and toString.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LineWeightCommand extends AbstractCommand {

    public final String value;

    public LineWeightCommand(String value) {
        // For value "0.25" the text becomes "_LWEIGHT 0.25", and AbstractCommand adds a newline
        // ending. Variant 4 has no effect on the text.
        super("_LWEIGHT ".concat(value), 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineWeightCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((LineWeightCommand) obj).value)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LINE_WEIGHT(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
