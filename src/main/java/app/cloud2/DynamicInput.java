/*
 * Value object that pairs a window id with an old and a new text value. Equality, hashing and the
 * string form all cover the three fields.
 */
package app.cloud2;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicInput {
    public final String newValue;
    public final String oldValue;
    public final int windowId;

    public DynamicInput(int i, String str, String str2) {
        this.windowId = i;
        this.oldValue = str;
        this.newValue = str2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DynamicInput)) {
            return false;
        }
        DynamicInput dynamicInput = (DynamicInput) o;
        DynamicInput dynamicInput2 = dynamicInput;
        // Both strings are compared with Intrinsics.areEqual, so two null oldValues count as
        // equal.
        return this.windowId == dynamicInput.windowId && Intrinsics.areEqual(this.oldValue,
                dynamicInput2.oldValue) && Intrinsics.areEqual(this.newValue, dynamicInput2.newValue);
    }

    @Override
    public int hashCode() {
        // oldValue may be null and then contributes 0, but newValue is dereferenced directly, so
        // hashCode needs a non-null newValue. For windowId 2 and a null oldValue the result is (62
        // + 0) * 31 + newValue.hashCode().
        int hashCode = Integer.hashCode(this.windowId) * 31;
        String str = this.oldValue;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.newValue.hashCode();
    }

    @Override
    public String toString() {
        // StringUtils.appendAndClose appends newValue and the closing parenthesis to the builder.
        return StringUtils.appendAndClose(new StringBuilder("DynamicInput(windowId=").append(this.windowId)
                .append(", oldValue=").append(this.oldValue).append(", newValue="), this.newValue, ')');
    }
}
