// Renamed kotlin.coroutines.jvm.internal.SuspendLambda (a suspend lambda's body and state), handing on to the real class.
package ho;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public j(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }
}
