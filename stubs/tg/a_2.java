// Stand-in for a renamed kotlin.ResultKt: the called member, handing on to the real function.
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
}
