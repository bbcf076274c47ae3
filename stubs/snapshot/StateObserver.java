// Stand-in for Compose's SnapshotStateObserver under a given name: the lock its scopes are read
// under and the scope being observed.
package snapshot;

public class StateObserver {
    public final Object lock = new Object();
    public ObservedScope currentScope;
}
