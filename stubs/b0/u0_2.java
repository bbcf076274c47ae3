// Stand-in for the DisposableEffectResult a Compose Transition registers a child with, under a short
// name: disposing it takes the child (kind 3: a child transition, kind 4: an animation) off the
// owner again.
package b0;

import androidx.compose.runtime.DisposableEffectResult;

import x.t0_2;

public final class u0_2 implements DisposableEffectResult {
    public final t0_2 owner;
    public final int kind;
    public final Object child;

    public u0_2(t0_2 owner, int kind, Object child) {
        this.owner = owner;
        this.kind = kind;
        this.child = child;
    }

    @Override
    public void dispose() {
        owner.j.remove(child);
    }
}
