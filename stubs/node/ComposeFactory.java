// Renamed ComposeUiNode.Constructor: a layout node factory, the real function.
package node;

import kotlin.jvm.functions.Function0;

public interface ComposeFactory extends Function0<Object> {
}
