package app.control

import kotlinx.coroutines.flow.MutableStateFlow

/** Selects [index] in [state], which publishes it to the state's collectors. */
fun applyIndex(state: MutableStateFlow<Int>, index: Int) {
    state.value = index
}
