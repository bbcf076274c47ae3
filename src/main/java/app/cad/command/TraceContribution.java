package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

/**
 * A value pair of a TraceAuthor and an on/off flag. equals compares both fields, and hashCode is
 * the author hash times 31 plus 1 when on or 0 when off.
 */
public final class TraceContribution {

    public final TraceAuthor author;

    public final boolean isOn;

    public TraceContribution(TraceAuthor author, boolean isOn) {
        this.author = author;
        this.isOn = isOn;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceContribution)) {
            return false;
        }
        TraceContribution traceContribution = (TraceContribution) obj;
        // Intrinsics.areEqual accepts a null author here, but hashCode calls author.hashCode()
        // directly, so hashing needs a non-null author.
        if (!Intrinsics.areEqual(this.author, traceContribution.author)) {
            return false;
        }
        return this.isOn == traceContribution.isOn;
    }

    public final int hashCode() {
        // Worked example: an author whose hash is 5 gives 155 when off and 156 when on.
        return (this.isOn ? 1 : 0) + (this.author.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TraceContribution(author=");
        sb.append(this.author);
        sb.append(", isOn=");
        return StringUtils.appendBooleanAndChar(sb, this.isOn, ')');
    }
}
