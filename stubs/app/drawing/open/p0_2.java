// Compose runtime's StructuralEqualityPolicy under its given short name: q is the policy
// (structuralEqualityPolicy()), handing on to the real one.
package app.drawing.open;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class p0_2 {
    public static final SnapshotMutationPolicy<Object> q = SnapshotStateKt.structuralEqualityPolicy();

    private p0_2() {
    }
}
