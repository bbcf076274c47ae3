/*
 * Builds the text of a property-change command from a property name and a value, and keeps both
 * for value equality and debugging output. The command string is assembled once in the constructor
 * and handed to AbstractCommand along with the constant 4. Both fields are final, so that text and
 * the fields never drift apart.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringHelpers;

public final class ChangePropCommand extends AbstractCommand {
    public final String name;
    public final String value;

    public ChangePropCommand(String name, String value) {
        // The builder already holds "_CHPROP _", the name and a space, and value and a newline go
        // through appendStringAndChar. Java runs this super call before any check, so value is
        // checked for null only after it has been used, and name is never checked.
        super(StringHelpers.appendStringAndChar(new StringBuilder("_CHPROP _").append(name).append(' '), value, '\n'), 4);
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePropCommand)) {
            return false;
        }
        ChangePropCommand changePropCommand = (ChangePropCommand) obj;
        return Intrinsics.areEqual(this.name, changePropCommand.name) && Intrinsics.areEqual(this.value, changePropCommand.value);
    }

    public final int hashCode() {
        // The name hash is multiplied by 31 and the value hash is added, using the same two fields
        // that equals compares.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        String str = this.name;
        String str2 = this.value;
        StringBuilder sb = new StringBuilder("CHANGE_PROP(name=");
        sb.append(str);
        sb.append(", value=");
        return StringHelpers.appendStringAndChar(sb, str2, ')');
    }
}
