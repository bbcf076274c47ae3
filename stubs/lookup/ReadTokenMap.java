// Stand-in for Compose's ObjectIntMap of state reads under a given name: each read value with the
// token of the pass that read it.
package lookup;

import java.util.HashMap;

public final class ReadTokenMap extends HashMap<Object, Integer> {
}
