// Stand-in for a data transport runtime Dagger factory under a given name (the runtime's own factories are
// package-private): provides the values of its 2 input(s), the kind telling which part it builds.
package factory;

import component.ComponentGraph;

public final class CombinedFactory implements javax.inject.Provider<Object> {
    private final Object[] inputs;
    public final int kind;

    public CombinedFactory(Object input1, Object input2, int kind) {
        this.inputs = new Object[] {input1, input2};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ComponentGraph.resolve(inputs);
    }
}
