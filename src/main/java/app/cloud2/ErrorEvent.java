/*
 * A DialogAction carrying an error type and a plan type, both checked non-null in the constructor.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent extends DialogAction {

    public final String errorType;

    public final String planType;

    public ErrorEvent(String errorType, String planType) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(planType, "planType");
        this.errorType = errorType;
        this.planType = planType;
    }
}
