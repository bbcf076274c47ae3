// Stand-in for Compose's onDispose result under a given name: kind 4 disposes a transition, kind 5
// a view host.
package effects;

import androidx.compose.runtime.DisposableEffectResult;

import anim.TransitionTarget;
import platform.ViewHost;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        if (kind == 4) {
            ((TransitionTarget) target).onDisposed();
        } else if (kind == 5) {
            ((ViewHost) target).onDisposed();
        }
    }
}
