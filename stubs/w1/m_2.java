// Stand-in for Compose's SubcomposeLayout NodeState under a short name: d is whether its content is to be
// composed again, f whether it is active (its content kept composed while true).
package w1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class m_2 {
    public boolean d;
    /** activeState */
    public final MutableState<Boolean> f = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
}
