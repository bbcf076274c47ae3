// Stand-in for a renamed kotlin.ResultKt: the called members, handing on to the real function.
package tg;

import kotlin.Result;
import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    /** createFailure: the failure value that a Result holds for the given exception. */
    public static Result.Failure g(Throwable exception) {
        return (Result.Failure) ResultKt.createFailure(exception);
    }

    /** throwOnFailure: rethrows the exception that a failed Result value holds. */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
