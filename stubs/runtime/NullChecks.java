// Renamed kotlin.jvm.internal.Intrinsics (members as in app.checks.Intrinsics), handing on to the real class.
package runtime;

import app.checks.Intrinsics;

public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }

    /** checkNotNullExpressionValue under the name the callers use. */
    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
