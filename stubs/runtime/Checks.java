// Renamed kotlin.jvm.internal.Intrinsics (short member names), handing on to the real class through
// app.checks.Intrinsics.
package runtime;

public final class Checks extends app.checks.Intrinsics {
    private Checks() {
    }

    public static void checkValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
