/*
 * Node visitors for one traversal that share a single BooleanRef. invoke descends only into active
 * container nodes. filterPointer clears the flag and cancels the traversal at the first i_2 node
 * with l0 set. filterScroll folds each ScrollableContainerNode's k0 into the flag.
 */
package ui.scroll

import androidx.compose.foundation.gestures.ScrollableContainerNode
import kotlin.jvm.internal.Ref
import app.pointer.i_2
import y1.p1_2
import y1.q1_2

class ScrollableNodeFilter(private val state: Ref.BooleanRef) : (Any?) -> Any {
    override fun invoke(node: Any?): Any {
        node as ContainerNode
        if (node.isActive) {
            state.element = state.element
            return p1_2.ContinueTraversal
        }
        return p1_2.SkipSubtreeAndContinueTraversal
    }
    fun filterPointer(node: Any?): Any? {
        node as i_2
        if (node.l0) {
            state.element = false
            return p1_2.CancelTraversal
        }
        return p1_2.ContinueTraversal
    }
    fun filterScroll(node: Any?): Any {
        node as q1_2
        var z1: Boolean
        if (!state.element) {
            z1 = (node as ScrollableContainerNode).k0
        } else {
            z1 = true
        }
        state.element = z1
        // The visitor keeps going only while the flag is still false; once the flag is set, later
        // nodes leave it set.
        return !z1
    }
}
