// Renamed LocalMinimumInteractiveComponentEnforcement, handing on to the real one.
package material;

import androidx.compose.material.InteractiveComponentSizeKt;

import runtime.LocalKey;

public final class TouchTargetLocals {
    public static final LocalKey enforcement = new LocalKey(InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement(), value -> value);

    private TouchTargetLocals() {
    }
}
