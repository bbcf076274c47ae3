// Stand-in for Compose's ModifierLocalManager under a short name: modifier locals that were provided or removed
// since the last pass, b the nodes and c their keys for providers inserted, d the layout nodes and e their keys
// for providers removed; f whether a pass is scheduled. b(node, key, set) collects the nodes from node on that
// read key.
package x1;

import java.util.Set;

public final class d_2 {
    public final p0.d_2<Object> b = new p0.d_2<>(new Object[16]);
    public final p0.d_2<Object> c = new p0.d_2<>(new Object[16]);
    public final p0.d_2<Object> d = new p0.d_2<>(new Object[16]);
    public final p0.d_2<Object> e = new p0.d_2<>(new Object[16]);
    public boolean f;

    public static void b(z0.l_2 node, h_2 key, Set<Object> consumers) {
        for (z0.l_2 current = node; current != null; current = current.q) {
            if (current instanceof y1.c_2 && ((y1.c_2) current).readValues.contains(key)) {
                consumers.add(current);
            }
        }
    }
}
