/*
 * Builds trace remove command text with the given name on its own line and a trailing newline. The
 * name alone drives equality and hashing.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveTraceCommand extends AbstractCommand {
    public final String name;

    public RemoveTraceCommand(String name) {
        // For name Sheet1 the text is the remove prefix line, then Sheet1, then a newline.
        super("_TRACE _REMOVE\n" + name + '\n', 5);
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveTraceCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((RemoveTraceCommand) obj).name)) {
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
        StringBuilder sb = new StringBuilder("REMOVE_SHEET(name=");
        return StringHelpers.appendStringAndChar(sb, this.name, ')');
    }
}
