/*
 * Holds the type 1 undo command without a count; all instances are equal, all hash to 0, and
 * toString reports numberOfCommands=null.
 */
package app.cad.command;

public final class UndoCommand extends AbstractCommand {
    public UndoCommand() {
        super(com.google.android.gms.internal.play_billing.j3_2.n("_UNDO", ""), 1);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof UndoCommand;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "UNDO(numberOfCommands=" + (Integer)null + ")";
    }
}
