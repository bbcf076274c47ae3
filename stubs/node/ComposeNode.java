// Renamed androidx.compose.ui.node.ComposeUiNode.Companion: the layout node factory and setters,
// handing on to the real ones.
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeNode {
    public static final Function0<Object> constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Function2<Object, Object, Object> setMeasurePolicy = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final Function2<Object, Object, Object> setCompositionLocalMap = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final Function2<Object, Object, Object> setCompositeKeyHash = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final Function2<Object, Object, Object> setModifier = setter(ComposeUiNode.Companion.getSetModifier());

    private ComposeNode() {
    }

    private static Function2<Object, Object, Object> setter(Function2 block) {
        return (node, value) -> block.invoke(node, value);
    }
}
