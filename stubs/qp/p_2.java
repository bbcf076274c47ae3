// Stand-in for a short-named multicast under a short name: c = its registered entries (qp.o_2),
// each told of every value sent.
package qp;

import java.util.ArrayList;

public final class p_2 {
    public final ArrayList<o_2> c = new ArrayList<>();

    public void add(o_2.Listener listener, Object tag) {
        c.add(new o_2(listener, tag));
    }
}
