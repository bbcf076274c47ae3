/*
 * Builds the trace open command text by appending the given name after a newline. The name alone
 * drives equality, hashing and printing.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class OpenTraceCommand extends AbstractCommand {
    public final String name;

    public OpenTraceCommand(String name) {
        // For name Sheet1 the text is the open prefix, a newline, then Sheet1, with nothing after
        // the name.
        super("_TRACE _OPEN\n".concat(name), 5);
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenTraceCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((OpenTraceCommand) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OPEN(name=");
        return StringHelpers.appendStringAndChar(sb, this.name, ')');
    }
}
