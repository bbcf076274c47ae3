// Renamed ComposeUiNode setter (boxed), holding the real setter.
package nodes;

import kotlin.jvm.functions.Function2;

public final class NodeSetter {
    public final Function2 block;

    public NodeSetter(Function2 block) {
        this.block = block;
    }
}
