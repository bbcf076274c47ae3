package app.cad.command;

import app.text.StringHelpers;
import app.checks.k_2;

/**
 * For example, value "0.25" is sent as "_LWEIGHT 0.25". Equality depends only on the value.
 */
public final class LineWeightCommand extends AbstractCommand {

    public final String value;

    public LineWeightCommand(String value) {
        super("_LWEIGHT ".concat(value), 4);
        k_2.f(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineWeightCommand)) {
            return false;
        }
        if (!k_2.a(this.value, ((LineWeightCommand) obj).value)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LINE_WEIGHT(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
