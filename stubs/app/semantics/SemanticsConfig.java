// Stand-in for Compose's SemanticsConfiguration under a given name: the semantics properties set
// on a node, by key.
package app.semantics;

import java.util.LinkedHashMap;

public final class SemanticsConfig {
    public final LinkedHashMap<String, Object> props = new LinkedHashMap<>();
}
