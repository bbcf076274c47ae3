// Stand-in for Compose's NodeCoordinator internals under a given name: its layout node, whether its
// last draw was skipped, and the layer scope all coordinators share.
package node;

import graphics.LayerScope;

public class NodeCoordinator {
    public static final LayerScope sharedLayerScope = new LayerScope();

    public final LayoutNode layoutNode;
    public boolean drawSkipped;

    public NodeCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
