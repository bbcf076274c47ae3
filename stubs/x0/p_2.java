// Compose's SnapshotStateList under a short name (the real class is final): a list whose reads and
// writes go to a real SnapshotStateList, so snapshots observe them.
package x0;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.AbstractList;

public final class p_2<T> extends AbstractList<T> {
    private final SnapshotStateList<T> list = new SnapshotStateList<>();

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public T set(int index, T element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        list.add(index, element);
    }

    @Override
    public T remove(int index) {
        return list.remove(index);
    }
}
