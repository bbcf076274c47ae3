// Stand-in for Compose animation's Transition under a short name: d is whether it is running, j its
// child transitions and animations, and a(content, composer, changed) emits its content.
package x;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function2;

public final class t0_2 {
    public final MutableState<Boolean> d = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final List<Object> j = new ArrayList<>();

    public void a(Object content, Composer composer, int changed) {
        ((Function2) content).invoke(composer, changed);
    }
}
