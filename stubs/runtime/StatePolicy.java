// Stand-in for Compose's SnapshotMutationPolicy under a renamed name: wraps the real policy (STRUCTURAL is
// structuralEqualityPolicy()).
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class StatePolicy {
    public static final StatePolicy STRUCTURAL = new StatePolicy(SnapshotStateKt.structuralEqualityPolicy());

    public final SnapshotMutationPolicy<Object> policy;

    public StatePolicy(SnapshotMutationPolicy<Object> policy) {
        this.policy = policy;
    }
}
