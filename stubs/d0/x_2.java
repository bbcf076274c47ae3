// Stand-in for compose-foundation's LazyLayoutItemContentFactory (internal there) under a short
// name: a is the saveable state holder the items' states are kept in, b gives the current item
// provider.
package d0;

import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.jvm.functions.Function0;

public final class x_2 {
    /** saveableStateHolder */
    public final SaveableStateHolder a;
    /** itemProvider */
    public final Function0<c0.j> b;

    public x_2(SaveableStateHolder saveableStateHolder, Function0<c0.j> itemProvider) {
        this.a = saveableStateHolder;
        this.b = itemProvider;
    }
}
