// A shrinker-outlined logging call under a short name: the error with its message through the
// renamed Timber front end (Timber.e(t, message)). Under the same short name, Compose foundation's
// LazyLayout (a), with its modifier and prefetch state as given, handing on to the real composable.
package wu;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {
    }

    public static void m(av.a_2 logger, Throwable t, String message) {
        logger.d(t, message, new Object[0]);
    }

    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy) */
    public static void a(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState, Function2 measurePolicy, Composer composer, int changed) {
        LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, 0);
    }
}
