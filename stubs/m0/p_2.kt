// Stand-in for a Compose indication node under a given name (the library's node is internal, and
// the library runs this work itself): k0 is the interaction source it follows, whose
// interactions flow is a; each interaction goes to onInteraction with the scope collecting them.
package m0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class p_2(@JvmField val k0: Source) {

    /** An interaction source whose interactions flow is [a], keeping the latest 16 unseen ones. */
    class Source : MutableInteractionSource {
        @JvmField
        val a = MutableSharedFlow<Interaction>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        override val interactions: Flow<Interaction> get() = a

        override suspend fun emit(interaction: Interaction) = a.emit(interaction)

        override fun tryEmit(interaction: Interaction): Boolean = a.tryEmit(interaction)
    }

    abstract fun onInteraction(interaction: Interaction, scope: CoroutineScope)
}
