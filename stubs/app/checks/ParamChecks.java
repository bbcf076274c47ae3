// Renamed kotlin.jvm.internal.Intrinsics null checks, handing on to the real class.
package app.checks;

public final class ParamChecks extends Intrinsics {
    private ParamChecks() {
    }

    public static void requireNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParam(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
