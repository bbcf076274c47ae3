// Renamed kotlin.jvm.internal.Intrinsics null checks, handing on to the real class.
package runtime;

import app.checks.Intrinsics;

public final class ParameterChecks extends Intrinsics {
    private ParameterChecks() {
    }

    public static void requireParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
