/*
 * Value pair of two trace flags, with field-by-field equality, a matching hash and a readable
 * string form. Being Serializable lets EditorState write it into a parcel with writeValue.
 */
package app.drawing;

import strings.StringUtils;

/**
 * Holds the overall and settings trace flags of the editor.
 */
public final class TraceState implements java.io.Serializable {
    public final boolean overall;
    public final boolean settings;

    public TraceState(boolean overall, boolean settings) {
        this.overall = overall;
        this.settings = settings;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceState)) {
            return false;
        }
        TraceState traceState = (TraceState) obj;
        if (this.overall != traceState.overall) {
            return false;
        }
        return this.settings == traceState.settings;
    }

    public final int hashCode() {
        // overall weighs 31 and settings weighs 1, so the four possible states hash to 0, 1, 31
        // and 32 and never collide.
        return ((this.overall ? 1 : 0) * 31) + (this.settings ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TraceState(overall=");
        sb.append(this.overall);
        sb.append(", settings=");
        return StringUtils.appendBooleanAndChar(sb, this.settings, ')');
    }
}
