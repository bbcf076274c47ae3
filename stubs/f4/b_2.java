// Stand-in for DataStore 1.0's internal State.Data under its short name: the value read (a) and
// its hash code when read (b).
package f4;

public final class b_2 extends z_2 {
    public final Object a;
    public final int b;

    public b_2(Object value, int hashCode) {
        this.a = value;
        this.b = hashCode;
    }
}
