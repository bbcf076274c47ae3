// Default values under a short name that a MultiTypeHolder (kind 26) puts in its j2.c_2 settings:
// a and b are the two defaults it starts from.
package j2;

public final class a_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();

    private a_2() {
    }
}
