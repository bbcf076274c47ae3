// Stand-in for Compose's ReadonlySnapshot under a short name: a read-only snapshot with its id,
// the snapshot ids it treats as invalid, and the observer told of each state read in it.
package x0;

import kotlin.jvm.functions.Function1;

public final class e_2 {
    public final int id;
    public final j invalid;
    public final Function1 readObserver;

    public e_2(int id, j invalid, Function1 readObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}
