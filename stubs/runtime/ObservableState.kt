// Stand-in for Compose's State read in static form (getValue()) under a given name: hands on to the
// real State.
package runtime

import androidx.compose.runtime.State

class ObservableState(@JvmField val state: State<Any?>) {
    fun getValue(): Any? = state.value
}
