// Stand-in for a Compose DisposableEffectResult under a short name that has nothing to undo.
package x;

import androidx.compose.runtime.DisposableEffectResult;

public final class s0_2 implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
