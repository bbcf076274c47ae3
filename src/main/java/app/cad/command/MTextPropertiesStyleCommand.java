/*
 * Builds a "_MTEXTPROPERTIES _Style" command for a style value, which alone decides equals,
 * hashCode and toString.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MTextPropertiesStyleCommand extends AbstractCommand {

    public final String value;

    public MTextPropertiesStyleCommand(String value) {
        // For value "Notes" the text is "_MTEXTPROPERTIES _Style Notes", and AbstractCommand
        // appends a newline. Variant 4 is not used for the text.
        super("_MTEXTPROPERTIES _Style ".concat(value), 4 );
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MTextPropertiesStyleCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((MTextPropertiesStyleCommand) obj).value)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the value's own String hash, so it matches equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MTEXTPROPERTIES_STYLE(value=");
        // Prints as MTEXTPROPERTIES_STYLE(value=Notes).
        return StringHelpers.appendStringAndChar(sb, this.value ,')');
    }
}
