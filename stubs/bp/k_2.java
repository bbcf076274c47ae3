// kotlinx.coroutines.CancellableContinuationImpl under a short name with its members renamed, handing on to the real class.
package bp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public class k_2<T> extends CancellableContinuationImpl<T> {

    public k_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    /** isActive. */
    public final boolean v() {
        return isActive();
    }

    /** initCancellability. */
    public final void q() {
        initCancellability();
    }

    /** getResult. */
    public final Object p() {
        return getResult();
    }

    /** invokeOnCancellation. */
    public final void s(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    /** cancel. */
    public final boolean o(Throwable cause) {
        return cancel(cause);
    }
}
