// Renamed androidx.compose.ui.node.ComposeUiNode.Companion: the layout node factory and setters,
// handing on to the real ones.
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class ComposeNode {
    public static final ComposeFactory constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final SetFunction setMeasurePolicy = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final SetFunction setCompositionLocalMap = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final SetFunction setCompositeKeyHash = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final SetFunction setModifier = setter(ComposeUiNode.Companion.getSetModifier());

    private ComposeNode() {
    }

    private static SetFunction setter(Function2 block) {
        return (node, value) -> block.invoke(node, value);
    }
}
