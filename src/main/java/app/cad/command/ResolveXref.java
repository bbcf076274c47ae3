/*
 * Builds the command text that points an external reference at a relative path, and keeps the
 * type, name and path for value equality and debugging output. All of the text is fixed in the
 * constructor and passed to the base class together with a newline.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringHelpers;

public final class ResolveXref extends com.launchdarkly.sdk.android.x_2 {
    public final String xrefName;

    public final String xrefRelativePath;

    public final String xrefType;

    public ResolveXref(String xrefType, String xrefName, String xrefRelativePath) {
        // With xrefType "XREF", xrefName "A" and path "sub/a.dwg", the text is "_-XREF _Path A", a
        // newline, then "sub/a.dwg". xrefType is never null-checked, and string concatenation
        // renders a null value as "null".
        super("_-" + xrefType + " _Path " + xrefName + "\n" + xrefRelativePath, "\n");
        Intrinsics.checkNotNullParameter(xrefName, "xrefName");
        Intrinsics.checkNotNullParameter(xrefRelativePath, "xrefRelativePath");
        this.xrefType = xrefType;
        this.xrefName = xrefName;
        this.xrefRelativePath = xrefRelativePath;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveXref)) {
            return false;
        }
        ResolveXref resolveXref = (ResolveXref) obj;
        // All three fields take part, so two commands with the same text parts are equal.
        return Intrinsics.areEqual(this.xrefType, resolveXref.xrefType) && Intrinsics.areEqual(this.xrefName, resolveXref.xrefName) && Intrinsics.areEqual(this.xrefRelativePath, resolveXref.xrefRelativePath);
    }

    public final int hashCode() {
        // Uses the same three fields as equals, starting from the type hash times 31.
        return this.xrefRelativePath.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(this.xrefType.hashCode() * 31, this.xrefName, 31);
    }

    public final String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("RESOLVE_XREF(xrefType=").append(this.xrefType).append(", xrefName=").append(this.xrefName)
                .append(", xrefRelativePath="), this.xrefRelativePath, ')');
    }
}
