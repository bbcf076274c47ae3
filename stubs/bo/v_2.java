// kotlin.collections.EmptyList under a short name (d = its instance), handing on to the real empty list.
package bo;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

public final class v_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final v_2 d = new v_2();

    private static final List<Object> REAL = CollectionsKt.emptyList();

    private v_2() {
    }

    @Override
    public Object get(int index) {
        return REAL.get(index);
    }

    @Override
    public int size() {
        return REAL.size();
    }
}
