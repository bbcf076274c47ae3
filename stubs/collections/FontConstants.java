// Stand-in for Kotlin's internal EmptyList under a renamed name: the one shared empty, read-only
// list (EMPTY, EMPTY_LIST and INSTANCE are the same object).
package collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class FontConstants extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final FontConstants INSTANCE = new FontConstants();
    public static final FontConstants EMPTY = INSTANCE;
    public static final FontConstants EMPTY_LIST = INSTANCE;

    private FontConstants() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
