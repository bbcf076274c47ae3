// Renamed kotlinx.coroutines CancellableContinuation as a plain continuation (resumeWith), handing
// on to the real type.
package fo;

import kotlin.coroutines.Continuation;

public interface k_2 extends Continuation<Object> {
}
