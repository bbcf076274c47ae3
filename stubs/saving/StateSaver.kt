// Renamed androidx.compose.runtime.saveable.Saver (boxed) and rememberSaveable, handing on to the
// real ones.
package saving

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

class StateSaver(@JvmField val saver: Saver<Any, Any>) {
    companion object {
        /** rememberSaveable keyed on the inputs, saved and restored by the saver. */
        @JvmStatic
        @Composable
        fun rememberSaved(inputs: Array<Any?>, saver: StateSaver, init: () -> Any): Any =
            rememberSaveable(*inputs, saver = saver.saver, init = init)
    }
}
