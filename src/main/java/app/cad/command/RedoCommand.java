/*
 * Builds the type 1 multi-redo command from an optional count and compares instances by that
 * count.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;

public final class RedoCommand extends AbstractCommand {
    public final Integer numberOfCommands;

    /**
     * The text is "_MREDO " plus the count, so 3 gives "_MREDO 3". A null count gives the bare
     * "_MREDO".
     */
    public RedoCommand(Integer numberOfCommands) {
        super("_MREDO" + (numberOfCommands == null ? "" : " " + numberOfCommands), 1);
        this.numberOfCommands = numberOfCommands;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof RedoCommand)) {
                return false;
            }

            RedoCommand other = (RedoCommand)o;
            // Intrinsics.areEqual lets two null counts match, so two bare _MREDO commands are
            // equal.
            if (!Intrinsics.areEqual(this.numberOfCommands, other.numberOfCommands)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        Integer count = this.numberOfCommands;
        // A null count hashes to 0, so two bare commands get equal hashes, as equals requires.
        return count == null ? 0 : count.hashCode();
    }

    @Override
    public String toString() {
        return "REDO(numberOfCommands=" + this.numberOfCommands + ")";
    }
}
