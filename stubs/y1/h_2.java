// Compose's node setter type (ComposeUiNode.SetModifier and the like, a Function2) under a short
// name; of hands on to the real setter.
package y1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface h_2 extends Function2<Object, Object, Unit> {
    @SuppressWarnings("unchecked")
    static h_2 of(Function2 setter) {
        return (node, value) -> (Unit) setter.invoke(node, value);
    }
}
