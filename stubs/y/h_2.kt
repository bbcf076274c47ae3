// Stand-in for a compose-foundation pointer-input node under its given name: each pointer event
// of a gesture goes to its handler.
package y

import androidx.compose.ui.input.pointer.PointerEvent

open class h_2(@JvmField val onPointerEvent: (PointerEvent) -> Unit)
