// Stand-in for androidx.collection's MutableScatterSet under a short name, handing on to the real
// set: b and a are its elements and metadata (eight metadata bytes a group), refreshed after each
// add; a(element) adds.
package u;

import androidx.collection.MutableScatterSet;

public final class a0_2 {
    public final MutableScatterSet<Object> set = new MutableScatterSet<>(0);
    public long[] a;
    public Object[] b;

    public a0_2() {
        sync();
    }

    public boolean a(Object element) {
        boolean added = set.add(element);
        sync();
        return added;
    }

    /** clear */
    public void b() {
        set.clear();
        sync();
    }

    private void sync() {
        a = set.metadata;
        b = set.elements;
    }
}
