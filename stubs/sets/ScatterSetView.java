// Stand-in for androidx.collection's ScatterSet.asSet() wrapper under a given name: a read-only Set
// over a scatter set, whose backing table can be walked directly.
package sets;

import java.util.AbstractSet;
import java.util.Iterator;

import scatter.ScatterSet;

public final class ScatterSetView extends AbstractSet<Object> {
    public final ScatterSet backing;

    public ScatterSetView(ScatterSet backing) {
        this.backing = backing;
    }

    @Override
    public Iterator<Object> iterator() {
        return backing.set.asSet().iterator();
    }

    @Override
    public int size() {
        return backing.set.getSize();
    }
}
