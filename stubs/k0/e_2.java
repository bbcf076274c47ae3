// Stand-in for a merged Compose Material lambda under a short name (arity, kind): kind 7 tests whether a
// snackbar host item (d1_2.Item) has the null key, the one being removed.
package k0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class e_2 extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public final int kind;

    public e_2(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        return item instanceof d1_2.Item && ((d1_2.Item) item).key == null;
    }
}
