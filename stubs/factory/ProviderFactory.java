// Stand-in for a data transport runtime Dagger factory under a given name (the runtime's own factories are
// package-private): provides the values of its 1 input(s), the kind telling which part it builds.
package factory;

import component.ComponentGraph;

public final class ProviderFactory implements javax.inject.Provider<Object> {
    private final Object[] inputs;
    public final int kind;

    public ProviderFactory(Object input1, int kind) {
        this.inputs = new Object[] {input1};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ComponentGraph.resolve(inputs);
    }
}
