// Stand-in for Compose material's internal scaffold insets holder under a given name: the insets
// state the scaffold's content reads, kept in a Compose snapshot state.
package scaffold

import androidx.compose.runtime.mutableStateOf
import insets.InsetsSource

class ScaffoldInsetsHolder {
    @JvmField
    val insetsState: InsetsState = InsetsState()

    class InsetsState {
        private val state = mutableStateOf(InsetsSource())

        fun getValue(): InsetsSource = state.value

        fun setValue(value: InsetsSource) {
            state.value = value
        }
    }
}
