// Renamed timber.log.Timber.Tree with renamed members (f is log(priority, message, t)): a tree planted through av.c_2.
package av;

public abstract class b_2 {
    public abstract void f(int priority, String message, Throwable t);
}
