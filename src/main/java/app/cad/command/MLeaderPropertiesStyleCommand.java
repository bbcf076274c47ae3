/*
 * Builds a "_MLEADERPROPERTIES _MLstyle" command from a style value, and uses only that value for
 * equals, hashCode and toString.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MLeaderPropertiesStyleCommand extends AbstractCommand {

    public final String value;
    
    public MLeaderPropertiesStyleCommand(String value) {
        // For value "Standard" the text is "_MLEADERPROPERTIES _MLstyle Standard", with a newline
        // ending added by AbstractCommand. Variant 4 is ignored there.
        super("_MLEADERPROPERTIES _MLstyle ".concat(value), 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MLeaderPropertiesStyleCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((MLeaderPropertiesStyleCommand) obj).value)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Equal values give equal hashes, which matches equals, since equals also compares only
        // the value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLEADERPROPERTIES_STYLE(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
