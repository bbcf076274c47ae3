/*
 * Purchase outcome carrying a non-null failure message. Equality and hash code depend on the
 * message alone, so two failures with the same text are equal, and toString renders as
 * FAIL(message=...).
 */
package app.pricing;

import app.text.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase failed with error message.
 */
public final class FailedResult extends PurchaseResult {

    public final String message;

    public FailedResult(String message) {
        super();
        // Rejecting null here is what lets hashCode call message.hashCode() without a check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedResult)) return false;
        FailedResult that = (FailedResult) other;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.appendStringAndChar(new StringBuilder("FAIL(message="), this.message, ')');
    }
}
