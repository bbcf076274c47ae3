// A merged flow collector under a short name (kotlinx.coroutines.flow's package): kind 4 hands each
// interaction of an m0.p_2 node's source to the node, with the scope collecting them.
package ep

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class t_2(private val receiver: Any?, private val kind: Int, private val capture: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (receiver as m0.p_2).onInteraction(value as Interaction, capture as CoroutineScope)
    }
}
