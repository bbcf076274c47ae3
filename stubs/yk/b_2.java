// Stand-in for a Firebase components event under a short name: a its type, b its payload.
package yk;

public class b_2 {
    public final Class a;
    public final Object b;

    public b_2(Class a, Object b) {
        this.a = a;
        this.b = b;
    }
}
