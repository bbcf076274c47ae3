// Stand-in for compose-foundation's LazySaveableStateHolder (internal there) under a short name: b
// holds the saveable state holder it hands the items' states on to.
package d0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class p0_2 {
    /** wrappedHolder */
    public final MutableState<Object> b = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
