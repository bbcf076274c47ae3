/*
 * Wraps a color value as command text for AbstractCommand and compares instances by that value
 * alone.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringHelpers;

public final class ColorCommand extends AbstractCommand {
    public final String value;

    public ColorCommand(String value) {
        // String.concat throws a NullPointerException for a null value here, before the explicit
        // check below runs.
        super("_COLOR ".concat(value), 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorCommand)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ColorCommand) obj).value);
    }

    public final int hashCode() {
        // Uses only value, matching equals.
        return this.value.hashCode();
    }

    public final String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("COLOR(value="), this.value, ')');
    }
}
