// Stand-in (a name TypedHolder's merged cases give): the labels of a choice and how they map to values.
package app.options;

import java.util.List;

public class OptionSet {
    public final LayersBindingFactory factory;
    public final List items;

    public OptionSet(LayersBindingFactory factory, List items) {
        this.factory = factory;
        this.items = items;
    }
}
