// kotlinx.coroutines' StateFlowKt under a short name with its member renamed (c is
// MutableStateFlow(value)): handing on to the real state flow.
package ep

import kotlinx.coroutines.flow.MutableStateFlow

object p0_2 {
    @JvmStatic
    fun <T> c(value: T): a1_2<T> = StateFlowOf(MutableStateFlow(value))

    /** The real MutableStateFlow, seen under the short type. */
    private class StateFlowOf<T>(flow: MutableStateFlow<T>) : a1_2<T>, MutableStateFlow<T> by flow
}
