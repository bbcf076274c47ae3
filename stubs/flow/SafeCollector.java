// Stand-in for kotlinx.coroutines' internal SafeCollector under a given name: the context it
// collects in, whose elements emissions are checked against.
package flow;

import java.util.Map;

import context.ContextElement;
import context.ContextKey;

public final class SafeCollector {
    public final CollectContext collectContext;

    public SafeCollector(Map<ContextKey, ContextElement> elements) {
        this.collectContext = new CollectContext(elements);
    }

    /** The collector's context: one element per key. */
    public static final class CollectContext {
        private final Map<ContextKey, ContextElement> elements;

        CollectContext(Map<ContextKey, ContextElement> elements) {
            this.elements = elements;
        }

        public ContextElement get(ContextKey key) {
            return elements.get(key);
        }
    }
}
