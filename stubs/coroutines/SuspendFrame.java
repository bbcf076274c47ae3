// Renamed kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state frame), handing on to the real class.
package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
