// kotlinx.coroutines' CoroutineScope(context) factory under the name the drive provider
// gives it, handing on to the real CoroutineScopeKt.CoroutineScope.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BuildPathContinuation {
    private BuildPathContinuation() {
    }

    /** CoroutineScope(context): a scope on context, with a Job of its own when context has none. */
    public static TaskScope createScope(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
