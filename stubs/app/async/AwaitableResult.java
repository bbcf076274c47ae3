// Renamed kotlin.coroutines.Continuation of an awaiting caller (resume and complete are resumeWith), handing on to it.
package app.async;

import kotlin.coroutines.Continuation;

public interface AwaitableResult extends Continuation<Object> {

    /** resumeWith */
    default void resume(Object result) {
        resumeWith(result);
    }

    /** resumeWith */
    default void complete(Object result) {
        resumeWith(result);
    }
}
