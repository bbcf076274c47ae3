// Renamed ComposeUiNode.Constructor (boxed), holding the real factory.
package nodes;

import kotlin.jvm.functions.Function0;

public final class NodeFactory {
    public final Function0 constructor;

    public NodeFactory(Function0 constructor) {
        this.constructor = constructor;
    }
}
