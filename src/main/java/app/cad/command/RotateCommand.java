/*
 * Command passing its text through AbstractCommand whose equality, hash and text ignore all state:
 * any two instances are equal.
 */
package app.cad.command;

public final class RotateCommand extends AbstractCommand {

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RotateCommand) || Float.compare(0.0f, 0.0f) != 0) {
                return false;
            }
            else {
                return true;
            }
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(0.0f) is the bit pattern of positive zero, so every instance hashes to 0.
        return Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        return "ROTATE(angle=0.0)";
    }

    public RotateCommand(String command, int variant) {
        super(command, variant);
    }
}
