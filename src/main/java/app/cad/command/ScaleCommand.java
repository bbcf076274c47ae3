/*
 * Scale command whose factor is always 1.0, so all instances are equal.
 */
package app.cad.command;

public final class ScaleCommand extends AbstractCommand {

    public final float scale ;

    public ScaleCommand() {
        // Sends "_SCALE\n1.0" with the newline ending that AbstractCommand always adds; variant 0
        // is ignored.
        super("_SCALE\n1.0", 0);
        scale = 1.0f         ;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleCommand)) {
            return false;
        }
        if (Float.compare(this.scale, ((ScaleCommand) obj).scale) != 0) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(1.0f) is the bit pattern 0x3F800000, that is 1065353216, for every
        // instance.
        return Float.hashCode(this.scale);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SCALE(scale=");
        return qo.i_2.k(sb, this.scale, ')');
    }
}
