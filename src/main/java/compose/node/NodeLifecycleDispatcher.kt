/*
 * Notifies a node of a lifecycle event by taking the node currently held by the NodeHolder,
 * casting it to LifecycleCallback and calling onLifecycleEvent. A shared Default instance is built
 * with the arguments 0, 0 and 3.
 */
package compose.node

import app.drawing.open.LayoutScope
import app.drawing.open.LifecycleCallback
import lifecycle.LifecycleContext
import nodes.NodeHolder
import state.FlagState

/**
 * Operation that notifies the lifecycle callback of the node held by [NodeHolder].
 */
class NodeLifecycleDispatcher(
    group: Int,
    priority: Int,
    category: Int
) : ComposeNode(group, priority, category) {

    override fun dispatchLifecycle(
        adapter: FlagState,
        node: NodeHolder,
        layoutScope: LayoutScope,
        lifecycle: LifecycleContext
    ) {
        // The cast throws ClassCastException when the current node does not implement
        // LifecycleCallback.
        val lifecycleCallback = node.currentNode() as LifecycleCallback
        lifecycleCallback.onLifecycleEvent()
    }

    companion object {
        /**
         * The shared instance.
         */
        @JvmField
        val Default: NodeLifecycleDispatcher = NodeLifecycleDispatcher(0, 0, 3)
    }
}
