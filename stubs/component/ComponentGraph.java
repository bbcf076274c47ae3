// Stand-in for the data transport runtime's generated Dagger component under a given name (the runtime's
// internals are package-private): the providers of its parts. Each part factory here (component.*, factory.*,
// content.*, resource.*, instance.*) resolves the providers it was given; resolve is that shared step.
package component;

import instance.IndexedProvider;
import javax.inject.Provider;

import factory.ProviderFactory;

import java.util.ArrayList;
import java.util.List;

public final class ComponentGraph {
    public Provider applicationProvider;
    public IndexedProvider contextProvider;
    public Provider cacheProvider;
    public ProviderFactory analyticsFactory;
    public Provider componentProvider;
    public Provider typefaceProvider;

    /** The values of the given inputs: a provider gives what it provides, any other input is its own value. */
    public static List<Object> resolve(Object... inputs) {
        List<Object> values = new ArrayList<>(inputs.length);
        for (Object input : inputs) {
            values.add(input instanceof javax.inject.Provider ? ((javax.inject.Provider<?>) input).get() : input);
        }
        return values;
    }
}
