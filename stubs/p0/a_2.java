// Stand-in for Compose's MutableVector.asMutableList view under a short name: a list over the
// vector d (its size and elements).
package p0;

import java.util.AbstractList;

public final class a_2<T> extends AbstractList<T> {
    /** the vector */
    public final d_2<T> d;

    public a_2(d_2<T> vector) {
        this.d = vector;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        if (index < 0 || index >= this.d.k) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + this.d.k);
        }
        return (T) this.d.d[index];
    }

    @Override
    public int size() {
        return this.d.k;
    }
}
