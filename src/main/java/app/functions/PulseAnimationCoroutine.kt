/*
 * Suspend actions on a LayersAdapter: move it to the fixed step, or pass its animation to d_2.f.
 */
package app.functions

import x.d_2

class PulseAnimationCoroutine(private val owner: LayersAdapter, private val step: Int) {
    suspend fun runStep() {
        owner.moveTo(step, 0)
    }
    suspend fun runPulse() {
        d_2.f(owner.animation, 0f, d_2.l(1, 0.5f), true, null, 8)
    }
}
