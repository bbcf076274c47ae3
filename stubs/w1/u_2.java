// Stand-in for Compose's LayoutNodeSubcompositionsState under a short name: d is the root layout node, k0 the
// count of slots used in the current measure pass, q each slot's node state by slot id.
package w1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class u_2 {
    public final y1.e0_2 d;
    public int k0;
    public final Map<Object, m_2> q = new LinkedHashMap<>();

    public u_2(y1.e0_2 root) {
        this.d = root;
    }
}
