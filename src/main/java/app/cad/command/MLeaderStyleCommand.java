package app.cad.command;

import app.text.StringHelpers;
import app.checks.k_2;

/**
 * For example, "Standard" is sent as "_MLEADERSTYLE Standard". Equality depends only on the value.
 */
public final class MLeaderStyleCommand extends AbstractCommand {

    public final String value;

    public MLeaderStyleCommand(String value) {
        super("_MLEADERSTYLE ".concat(value), 4);
        k_2.f(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MLeaderStyleCommand)) {
            return false;
        }
        if (!k_2.a(this.value, ((MLeaderStyleCommand) obj).value)) {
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
        StringBuilder sb = new StringBuilder("MLEADER_STYLE(value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }
}
