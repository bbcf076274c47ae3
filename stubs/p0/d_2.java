// Stand-in for Compose's MutableVector under a short name (renamed members): d is the backing
// array, k the size; c adds at the end, o says whether it holds anything (n whether it is empty),
// q removes at an index (p an element), i clears it.
package p0;

import java.util.Arrays;

public final class d_2<T> {
    /** content */
    public Object[] d;
    /** size */
    public int k;

    public d_2(Object[] content) {
        this.d = content;
    }

    /** add */
    public boolean c(T element) {
        if (this.k == this.d.length) {
            this.d = Arrays.copyOf(this.d, Math.max(this.k * 2, 16));
        }
        this.d[this.k++] = element;
        return true;
    }

    /** isEmpty */
    public boolean n() {
        return this.k == 0;
    }

    /** isNotEmpty */
    public boolean o() {
        return this.k != 0;
    }

    /** remove(element): whether it was held. */
    public boolean p(T element) {
        for (int i = 0; i < this.k; i++) {
            if (java.util.Objects.equals(this.d[i], element)) {
                q(i);
                return true;
            }
        }
        return false;
    }

        /** removeAt */
    @SuppressWarnings("unchecked")
    public T q(int index) {
        T removed = (T) this.d[index];
        System.arraycopy(this.d, index + 1, this.d, index, this.k - index - 1);
        this.d[--this.k] = null;
        return removed;
    }

    /** clear */
    public void i() {
        Arrays.fill(this.d, 0, this.k, null);
        this.k = 0;
    }
}
