// Stand-in for compose-foundation's parent-rect lambda of BringIntoViewResponderNode under a short
// name: the child's rect in the node (e0.c_2.x0), moved as the node's responder (e0.c_2.k0) scrolls
// to show it (its relocation offset B0 over its viewport r0, Compose's calculateRectForParent):
// the rect the node's own parent is asked to bring into view; null while the child has no bounds.
package c0;

import kotlin.jvm.functions.Function0;

public final class m_2 implements Function0<f1.d_2> {
    private final e0.c_2 node;
    private final y1.a1_2 childCoordinates;
    private final Function0<f1.d_2> boundsProvider;

    public m_2(e0.c_2 node, y1.a1_2 childCoordinates, Function0<f1.d_2> boundsProvider) {
        this.node = node;
        this.childCoordinates = childCoordinates;
        this.boundsProvider = boundsProvider;
    }

    @Override
    public f1.d_2 invoke() {
        f1.d_2 rect = e0.c_2.x0(node, childCoordinates, boundsProvider);
        if (rect == null) {
            return null;
        }
        long offset = node.k0.B0(rect, node.k0.r0);
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return rect.f(f1.d_2.offset(-x, -y));
    }
}
