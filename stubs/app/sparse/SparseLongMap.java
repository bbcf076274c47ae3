// Stand-in for a long-keyed sparse array under a given name, handing on to androidx.collection's
// LongSparseArray.
package app.sparse;

import androidx.collection.LongSparseArray;

public class SparseLongMap extends LongSparseArray<Object> {
    public SparseLongMap(int initialCapacity) {
        super(initialCapacity);
    }

    /** The no-argument form (the defaults): an empty map of the default capacity. */
    public SparseLongMap(Void defaults) {
        super();
    }
}
