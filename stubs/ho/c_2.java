// Renamed kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state frame), handing on to the real class.
package ho;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
