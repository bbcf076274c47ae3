// Stand-in for the Dropbox SDK's void serializer under its renamed name (see yd.a_2): the routes the
// app inlines name it for an absent argument or result.
package md;

public final class n_2 {
    public static final n_2 e = new n_2();

    private n_2() {
    }
}
