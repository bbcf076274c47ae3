/*
 * Wraps a single, possibly null object as a Holder, with equality, hashing and string form based
 * on that object alone.
 */
package wrappers;

import kotlin.jvm.internal.Intrinsics;

public final class Value implements Holder {
    public final Object value;

    public Value(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Value) && Intrinsics.areEqual(this.value, ((Value) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0, consistent with equals treating two null values as equal.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Value(value=" + this.value + ")";
    }
}
