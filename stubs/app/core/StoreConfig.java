// Stand-in for the data transport runtime's EventStoreConfig under a given name: how many events
// one load reads.
package app.core;

public final class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
