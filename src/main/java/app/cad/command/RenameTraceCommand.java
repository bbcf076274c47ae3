/*
 * Builds trace rename command text from the current and new names, each on its own line. Instances
 * are compared and hashed by both names.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class RenameTraceCommand extends AbstractCommand {
    public final String name;
    public final String newName;

    public RenameTraceCommand(String name, String newName) {
        // For names A and B the text is the rename prefix line, then A and a newline, then B with
        // no trailing newline.
        super("_TRACE _RENAME\n" + name + '\n' + newName, 5);
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.newName = newName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenameTraceCommand)) {
            return false;
        }
        RenameTraceCommand renameTraceCommand = (RenameTraceCommand) obj;
        if (!Intrinsics.areEqual(this.name, renameTraceCommand.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newName, renameTraceCommand.newName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // When the new name is null it adds 0, so the hash is just name hash * 31.
        return (this.newName == null ? 0 : this.newName.hashCode()) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RENAME(name=");
        sb.append(this.name);
        sb.append(", newName=");
        return StringHelpers.appendStringAndChar(sb, this.newName, ')');
    }
}
