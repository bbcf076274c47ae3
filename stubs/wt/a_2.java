// Stand-in (a name DispatchRunnable's merged cases give, case 18): e is the task its callable completes.
package wt;

public class a_2 {
    public final Object e;

    public a_2(Object e) {
        this.e = e;
    }
}
