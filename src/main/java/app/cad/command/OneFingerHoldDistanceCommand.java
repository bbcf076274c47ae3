/*
 * Sets the one-finger hold distance with the type 2 command _GESTURAONEFINGERHOLDDISTANCE 10 plus
 * a trailing newline. The constructor fixes value at 10, so any two instances are equal and share
 * one hash code.
 */
package app.cad.command;

import strings.StringUtils;

public final class OneFingerHoldDistanceCommand extends AbstractCommand {
    public final int value;

    public OneFingerHoldDistanceCommand() {
        super("_GESTURAONEFINGERHOLDDISTANCE 10\n", 2);
        this.value = 10;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof OneFingerHoldDistanceCommand)) {
                return false;
            }

            OneFingerHoldDistanceCommand other = (OneFingerHoldDistanceCommand)o;
            if (this.value != other.value) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return StringUtils.appendIntAndChar(new StringBuilder("ONE_FINGER_HOLD_DISTANCE(value="), this.value, ')');
    }
}
