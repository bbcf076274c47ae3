// Compose's node constructor type (ComposeUiNode.Constructor, a Function0) under a short name; e
// is DepthSortedSet's lazy map initializer (an empty map of nodes to their original depth), which
// the shrinker gave the same name.
package y1;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;

public interface n_2 extends Function0<Object> {
    n_2 e = LinkedHashMap::new;
}
