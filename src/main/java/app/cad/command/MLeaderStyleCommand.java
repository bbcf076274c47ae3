/*
 * Builds a "_MLEADERSTYLE" command for a style value; that value alone decides equals, hashCode
 * and toString.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MLeaderStyleCommand extends AbstractCommand {

    public final String value;

    public MLeaderStyleCommand(String value) {
        // For value "Arrow" the text is "_MLEADERSTYLE Arrow" plus the newline ending that
        // AbstractCommand always supplies. The variant argument 4 does not change it.
        super("_MLEADERSTYLE ".concat(value), 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MLeaderStyleCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((MLeaderStyleCommand) obj).value)) {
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
        // Prints as MLEADER_STYLE(value=Arrow).
        StringBuilder sb = new StringBuilder("MLEADER_STYLE(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
