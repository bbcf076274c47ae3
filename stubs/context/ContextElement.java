// Renamed CoroutineContext.Element, handing on to the real type; its key is a ContextKey.
package context;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
    @Override
    ContextKey getKey();
}
