// Renamed kotlinx.coroutines launch (with Kotlin's default-argument mask), handing on to the real
// call through ContinuationFactory.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static kotlinx.coroutines.Job launch(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        return ContinuationFactory.launch(scope, context, start, block, mask);
    }
}
