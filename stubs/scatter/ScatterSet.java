// Stand-in for androidx.collection's MutableScatterSet under a given name, handing on to the real
// set: elements and metadata are its hash table (eight metadata bytes a group), read afresh each
// time as they are replaced when the set grows.
package scatter;

import androidx.collection.MutableScatterSet;

public final class ScatterSet {
    public final MutableScatterSet<Object> set;
    public Object[] elements;
    public long[] metadata;

    public ScatterSet() {
        this(new MutableScatterSet<>(0));
    }

    public ScatterSet(MutableScatterSet<Object> set) {
        this.set = set;
        sync();
    }

    public boolean add(Object element) {
        boolean added = set.add(element);
        sync();
        return added;
    }

    private void sync() {
        elements = set.elements;
        metadata = set.metadata;
    }
}
