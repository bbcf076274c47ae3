// Compose's node constructor type (ComposeUiNode.Constructor, a Function0) under a short name.
package y1;

import kotlin.jvm.functions.Function0;

public interface n_2 extends Function0<Object> {
}
