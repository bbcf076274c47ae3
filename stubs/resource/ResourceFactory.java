// Stand-in for a data transport runtime Dagger factory under a given name (the runtime's own factories are
// package-private): provides the values of its 5 input(s).
package resource;

import component.ComponentGraph;

public final class ResourceFactory implements javax.inject.Provider<Object> {
    private final Object[] inputs;

    public ResourceFactory(Object input1, Object input2, Object input3, Object input4, Object input5) {
        this.inputs = new Object[] {input1, input2, input3, input4, input5};
    }

    @Override
    public Object get() {
        return ComponentGraph.resolve(inputs);
    }
}
