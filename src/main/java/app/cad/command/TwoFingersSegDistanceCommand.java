/*
 * Builds the type 2 command that sets the two-finger distance: _GESTURATWOFINGERSEGDISTANCE, a
 * space, the value and a newline, so 25 gives _GESTURATWOFINGERSEGDISTANCE 25 and then a newline.
 * Equality and hashing use only the value.
 */
package app.cad.command;

import strings.StringUtils;

public final class TwoFingersSegDistanceCommand extends AbstractCommand {
    public final int value;

    public TwoFingersSegDistanceCommand(int value) {
        super("_GESTURATWOFINGERSEGDISTANCE " + value + '\n', 2);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TwoFingersSegDistanceCommand)) {
            return false;
        } else {
            TwoFingersSegDistanceCommand other = (TwoFingersSegDistanceCommand)o;
            return this.value == other.value;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return StringUtils.appendIntAndChar(new StringBuilder("TWO_FINGERS_EG_DISTANCE(value="), this.value, ')');
    }
}
