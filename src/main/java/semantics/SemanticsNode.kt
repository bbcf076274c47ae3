/*
 * Builds a tree of semantics nodes over a tree of Placeable layout nodes. Children are found by
 * walking down the layout tree to the nearest descendants flagged 8. A node merges when
 * mergingEnabled is set and its configuration asks to merge: it then folds its non-merging
 * descendants' properties into one configuration and exposes only nested merging nodes as
 * children. Nodes built by fakeNodeWith have no layout position of their own, so they borrow their
 * coordinator and parent from the node that created them.
 */
package semantics

import com.evrinex.autocad.engine.generated.StubNotifyCallback
import androidx.compose.ui.geometry.Rect
import layout.WeightData
import lookup.SerializerFactory
import modifier.NodeWrapper
import node.CoordinatorUtils
import node.NodeCoordinator
import node.Placeable
import app.request.DispatchLambda

class SemanticsNode(
    val wrapper: NodeWrapper,
    val mergingEnabled: Boolean,
    val layoutNode: Placeable,
    val config: SemanticsConfiguration
) {
    val semanticsId: Int = layoutNode.id
    var isFake: Boolean = false
    var parent: SemanticsNode? = null
    
    /**
     * Depth-first and in child order. Detached or deactivated children are skipped along with
     * their whole subtree.
     */
    fun collectChildren(placeable: Placeable, list: ArrayList<SemanticsNode>) {
        val children = placeable.childList()
        val size = children.size
        if (size > 0) {
            val items = children.items
            for (i in 0 until size) {
                val child = items[i] as Placeable
                if (child.isAttached() && !(child.isDeactivated)) {
                    // Children flagged 8 become nodes; the others are searched through
                    if (child.nodeFlags.has(8)) {
                        list.add(SerializerFactory.semanticsNodeOf(child, mergingEnabled))
                    } else {
                        collectChildren(child, list)
                    }
                }
            }
        }
    }
    
    /**
     * A fake node has no layout coordinator of its own, so it uses its parent's. Otherwise the
     * lookup starts from the layout node's coordinates, or from wrapper when those are null.
     */
    val outerSemanticsCoordinator: NodeCoordinator?
        get() {
            if (isFake) {
                return findNearestParent()?.outerSemanticsCoordinator
            }
            val coords = SerializerFactory.coordinatesOf(layoutNode) ?: wrapper
            return CoordinatorUtils.findOuterCoordinator(coords, 8)
        }

    val isUnmergedLeaf: Boolean
        get() {
            // Children are counted with fake nodes included, so a node that only gains a fake
            // child is not a leaf. Any merging ancestor also rules the node out.
            if (isFake || getChildren(includeHidden = false, includeFakeNodes = true).isNotEmpty()) {
                return false
            }
            var parent = layoutNode.parent
            while (parent != null) {
                val config = parent.semanticsConfiguration
                if (config != null && config.isMergingSemantics) {
                    return false
                }
                parent = parent.parent
            }
            return true
        }

    /**
     * Gathers the nearest merging descendants. Non-merging children are searched through unless
     * they hide their descendants, and their own properties are not added here
     * (mergeDescendantsInto folds them in).
     */
    fun collectMergedChildren(list: ArrayList<SemanticsNode>) {
        val children = getReplacedChildren(false)
        for (child in children) {
            if (child.isMerging()) {
                list.add(child)
            } else if (!child.config.hidesDescendants) {
                child.collectMergedChildren(list)
            }
        }
    }

    fun getBoundsInRoot(): Rect {
        // Returns Rect.Zero both when no coordinator is found and when the coordinator's layout
        // node has no semantics.
        val coords = outerSemanticsCoordinator ?: return Rect.Zero
        val validCoords = if (coords.layoutNode.hasSemantics) coords else null
        return validCoords?.let { 
            WeightData.scopeOf(it).boundsIn(it, true) 
        } ?: Rect.Zero
    }

    fun getLocalBounds(): Rect {
        val coords = outerSemanticsCoordinator ?: return Rect.Zero
        val validCoords = if (coords.layoutNode.hasSemantics) coords else null
        return validCoords?.let { 
            WeightData.localBounds(it) 
        } ?: Rect.Zero
    }

    /**
     * By default hidden content is included only when merging is off. A merging node lists just
     * the nested merging nodes, because its other descendants are already folded into
     * getMergedConfig.
     */
    fun getChildren(includeHidden: Boolean = !mergingEnabled, includeFakeNodes: Boolean = false): List<SemanticsNode> {
        if (!includeHidden && config.hidesDescendants) {
            return emptyList()
        }
        return if (isMerging()) {
            val list = ArrayList<SemanticsNode>()
            collectMergedChildren(list)
            list
        } else {
            getReplacedChildren(includeFakeNodes)
        }
    }
    
    fun getMergedConfig(): SemanticsConfiguration {
        return if (isMerging()) {
            // Copies the node's own configuration into a fresh object, so merging never changes
            // config itself.
            val merged = SemanticsConfiguration()
            val own = config
            merged.isMergingSemantics = own.isMergingSemantics
            merged.hidesDescendants = own.hidesDescendants
            merged.props.putAll(own.props)
            
            mergeDescendantsInto(merged)
            merged
        } else {
            config
        }
    }

    fun isMerging(): Boolean {
        return mergingEnabled && config.isMergingSemantics
    }

    fun getReplacedChildren(includeFakeNodes: Boolean): List<SemanticsNode> {
        // Fake nodes never have children.
        if (isFake) return emptyList()
        val list = ArrayList<SemanticsNode>()
        collectChildren(layoutNode, list)
        
        if (includeFakeNodes) {
            val cfg = config
            val props = cfg.props
            val billingProvider = props[SemanticsProperties.ProviderKey] as BillingClientProvider?
            
            if (billingProvider != null && cfg.isMergingSemantics && list.isNotEmpty()) {
                list.add(fakeNodeWith(billingProvider, DispatchLambda(17, billingProvider)))
            }
            
            val textProp = props[SemanticsProperties.TextKey]
            if (props.containsKey(SemanticsProperties.TextKey) && list.isNotEmpty() && cfg.isMergingSemantics) {
                val textList = textProp as List<String>?
                val firstText = textList?.firstOrNull()
                if (firstText != null) {
                    // The text node is built from the first text entry and inserted at index 0,
                    // ahead of the real children; an empty or null list adds nothing.
                    list.add(0, fakeNodeWith(null, StubNotifyCallback(firstText, 18)))
                }
            }
        }
        return list
    }

    /**
     * The new configuration starts non-merging and not hiding, and block then fills it in.
     * Example: with semanticsId 42, a provider node gets id 1000000042 and a text node 2000000042.
     */
    fun fakeNodeWith(provider: BillingClientProvider?, block: Function1<SemanticsConfiguration, Unit>): SemanticsNode {
        val newConfig = SemanticsConfiguration()
        newConfig.isMergingSemantics = false
        newConfig.hidesDescendants = false
        block(newConfig)
        
        // Fake nodes take ids offset from this node's id
        val node = SemanticsNode(
            wrapper = FakeNodeWrapper(block),
            mergingEnabled = false,
            layoutNode = Placeable(
                id = semanticsId + (if (provider != null) 1000000000 else 2000000000),
                isValid = true
            ),
            config = newConfig
        )
        // Marking the node fake and linking its parent makes outerSemanticsCoordinator and
        // findNearestParent resolve through this node instead of the layout tree.
        node.isFake = true
        node.parent = this
        return node
    }

    // The fake node's parent if set, else the nearest merging ancestor, else the nearest ancestor flagged 8
    fun findNearestParent(): SemanticsNode? {
        if (parent != null) {
            return parent
        }
        var target: Placeable? = null
        
        // The search for a merging ancestor runs only in merging mode; otherwise only the
        // flagged-ancestor search below is done.
        if (mergingEnabled) {
            var current = layoutNode.parent
            while (current != null) {
                val cfg = current.semanticsConfiguration
                if (cfg != null && cfg.isMergingSemantics) {
                    target = current
                    break
                }
                current = current.parent
            }
        }
        if (target == null) {
            target = layoutNode.parent
            while (target != null) {
                if (target.nodeFlags.has(8)) {
                    break
                }
                target = target.parent
            }
        }
        return target?.let {
            SerializerFactory.semanticsNodeOf(it, mergingEnabled)
        }
    }

    /**
     * The hidesDescendants check applies to this node; each child applies its own check when it
     * recurses. Merging children are skipped with their whole subtree, so they stay separate
     * nodes.
     */
    fun mergeDescendantsInto(targetConfig: SemanticsConfiguration) {
        if (!config.hidesDescendants) {
            val children = getReplacedChildren(false)
            for (child in children) {
                if (!child.isMerging()) {
                    val sourceProps = child.config.props
                    val targetProps = targetConfig.props
                    for (entry in sourceProps) {
                        val key = entry.key
                        val sourceVal = entry.value
                        val targetVal = targetProps[key]
                        // The key decides how the existing and incoming values combine; when it
                        // returns null, the entry already in the target stays unchanged.
                        val merged = key.merge(targetVal, sourceVal)
                        if (merged != null) {
                            targetProps[key] = merged
                        }
                    }
                    child.mergeDescendantsInto(targetConfig)
                }
            }
        }
    }
}
