// Stand-in (a name DispatchRunnable's merged cases give, case 3): the two view tag keys a list marks
// its views with, p for the time a view was bound and q for one to clear; -1 means unused.
package c3;

public class a0_2 {
    public int p = -1;
    public int q = -1;
}
