// Stand-in for one entry of the short-named multicast qp.p_2: its listener a, told p(value, b)
// with the entry's tag b.
package qp;

public final class o_2 {
    public final Listener a;
    public final Object b;

    public o_2(Listener listener, Object tag) {
        this.a = listener;
        this.b = tag;
    }

    public interface Listener {
        void p(Object value, Object tag);
    }
}
