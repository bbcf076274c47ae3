/*
 * Pairs an arbitrary value, which may be null, with a non-null display name, and compares, hashes
 * and prints both.
 */
package app.cloud2;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedValue {
    public final Object value;
    public final String displayName;


    public LocalizedValue(Object value, String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.value = value;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalizedValue)) {
            return false;
        }
        LocalizedValue other = (LocalizedValue) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two entries with null value and the
        // same display name match.
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value contributes 0, leaving just the display name's hash; otherwise the result
        // is value hash * 31 + display name hash.
        return this.displayName.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.appendStringAndChar(new StringBuilder("LocalizedValue(value=").append(this.value).append(", displayName="), this.displayName, ')');
    }
}
