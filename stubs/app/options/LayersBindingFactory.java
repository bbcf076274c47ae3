// Stand-in (a name TypedHolder's merged cases give): the indexer an option set maps labels through,
// and the offset between a label's index and its value.
package app.options;

public class LayersBindingFactory {
    public final ValueIndexer indexer;
    public final int offset;

    public LayersBindingFactory(ValueIndexer indexer, int offset) {
        this.indexer = indexer;
        this.offset = offset;
    }
}
