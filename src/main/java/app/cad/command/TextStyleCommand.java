package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyleCommand extends AbstractCommand {

    public final String value;
    
    public TextStyleCommand(String value) {
        super("_-STYLE " + value + "\n\n\n\n\n\n\n\n", "\u0003");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyleCommand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((TextStyleCommand) obj).value)) {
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
        StringBuilder sb = new StringBuilder("TEXT_STYLE(value=");
        return StringHelpers.appendStringAndChar(sb, this.value ,')');
    }
}
