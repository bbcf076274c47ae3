// Stand-in (a name DispatchRunnable's merged cases give, cases 12 and 13): a topic source; e subscribes
// to topics, G and C take the failures of its event and topic work.
package km;

public abstract class c_2 {
    public Object e;

    public abstract void G(Exception exception);

    public abstract void C(Exception exception);
}
