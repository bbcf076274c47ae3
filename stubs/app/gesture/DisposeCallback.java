// Stand-in for Compose's onDispose result of a drag effect under a given name: kind 2 clears the
// drag tracker; a drag session (kind 0) holds nothing to release.
package app.gesture;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposeCallback implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        if (kind == 2) {
            ((DragTracker) target).reset();
        }
    }
}
