// A merged flow collector under a short name (kotlinx.coroutines.flow's package): kind 4 hands each
// interaction of an m0.p_2 node's source to the node, with the scope collecting them; kind 7 is a
// mapped flow's collector, which emits each value through the transform to the downstream collector.
package ep

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class t_2(private val receiver: Any?, private val capture: Any?, private val kind: Int) : FlowCollector<Any?> {
    constructor(receiver: Any?, kind: Int, capture: Any?) : this(receiver, capture, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 7) {
            val transform = capture as suspend (Any?) -> Any?
            (receiver as FlowCollector<Any?>).emit(transform(value))
            return
        }
        (receiver as m0.p_2).onInteraction(value as Interaction, capture as CoroutineScope)
    }
}
