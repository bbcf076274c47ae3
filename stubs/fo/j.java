// Kotlin's EmptyCoroutineContext under a short name (its INSTANCE named d), handing on to the real object.
package fo;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j {
    public static final CoroutineContext d = EmptyCoroutineContext.INSTANCE;

    private j() {
    }
}
