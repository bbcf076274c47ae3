// Stand-in for compose-foundation's per-gesture block under its given name (run by
// awaitEachGesture): hands each event to the node until every pointer is up.
package y

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

fun g_2(node: h_2, completion: Continuation<*>?): suspend AwaitPointerEventScope.() -> Unit = {
    do {
        val event = awaitPointerEvent()
        node.onPointerEvent(event)
    } while (event.changes.any { it.pressed })
}
