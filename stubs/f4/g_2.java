// Stand-in for DataStore 1.0's internal State.ReadException under its short name: reading the
// value failed with a.
package f4;

public final class g_2 extends z_2 {
    public final Throwable a;

    public g_2(Throwable readException) {
        this.a = readException;
    }
}
