// Renamed kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state frame), handing on to the real class.
package continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation extends ContinuationImpl {
    public Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
