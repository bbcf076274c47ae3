// kotlinx.coroutines' shared IO dispatcher under the name the drive provider gives it:
// shared.context is Dispatchers.IO.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class ScopeContextHolder {
    public static final ScopeContextHolder shared = new ScopeContextHolder();

    public final CoroutineContext context = Dispatchers.getIO();

    private ScopeContextHolder() {
    }
}
