// Renamed kotlin.coroutines.Continuation (resumeWith), handing on to the real type.
package coroutines;

import kotlin.coroutines.Continuation;

public interface ResumableContinuation extends Continuation<Object> {
}
