// kotlin.ranges.IntProgressionIterator under a short name: k = hasNext, nextInt() = the next value.
package wo;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class f_2 extends IntIterator {
    private final int last;
    private final int step;
    public boolean k;
    private int next;

    public f_2(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.k = step > 0 ? first <= last : first >= last;
        this.next = this.k ? first : last;
    }

    @Override
    public boolean hasNext() {
        return k;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!k) {
                throw new NoSuchElementException();
            }
            k = false;
        } else {
            next += step;
        }
        return value;
    }
}
