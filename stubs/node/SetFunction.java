// Renamed a ComposeUiNode setter: the real function.
package node;

import kotlin.jvm.functions.Function2;

public interface SetFunction extends Function2<Object, Object, Object> {
}
