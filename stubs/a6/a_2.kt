// Stand-in for a compose-compiled DisposableEffect lambda under a short name: kind 14 releases a
// lazy layout item's pins (d0.d0_2) when it leaves the composition.
package a6

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class a_2(private val kind: Int, private val target: Any?) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            14 -> {
                val item = target as d0.d0_2
                return object : DisposableEffectResult {
                    override fun dispose() {
                        item.onDisposed()
                    }
                }
            }
            else -> throw IllegalArgumentException("No dispose effect of kind $kind")
        }
    }
}
