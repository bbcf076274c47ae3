// Stand-in for Dagger's InstanceFactory under a given name: kind 1 provides the value it was given, kind 0 what
// the given provider provides.
package instance;

import component.ComponentGraph;

public final class IndexedProvider implements javax.inject.Provider<Object> {
    public final int kind;
    private final Object value;

    public IndexedProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return kind == 1 ? value : ComponentGraph.resolve(value).get(0);
    }
}
