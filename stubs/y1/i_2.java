// Compose's ComposeUiNode.Companion under a short name: b the node constructor, c SetModifier,
// e SetResolvedCompositionLocals, f SetMeasurePolicy, i SetCompositeKeyHash, handing on to the real
// ones.
package y1;

import androidx.compose.ui.node.ComposeUiNode;

public final class i_2 {
    public static final n_2 b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final h_2 c = h_2.of(ComposeUiNode.Companion.getSetModifier());
    public static final h_2 e = h_2.of(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final h_2 f = h_2.of(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final h_2 i = h_2.of(ComposeUiNode.Companion.getSetCompositeKeyHash());

    private i_2() {
    }
}
