// Stand-in for androidx.collection's MutableScatterSet under a short name, handing on to the real
// set: elements and metadata are its hash table (eight metadata bytes a group), read afresh each
// time as they are replaced when the set grows.
package sets;

import androidx.collection.MutableScatterSet;

public final class TrackedSet {
    private final MutableScatterSet<Object> set = new MutableScatterSet<>(0);

    public Object[] getElements() {
        return set.elements;
    }

    public long[] getMetadata() {
        return set.metadata;
    }

    public boolean add(Object element) {
        return set.add(element);
    }

    public void clear() {
        set.clear();
    }
}
