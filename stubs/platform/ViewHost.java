// Stand-in for Compose's AndroidComposeView host under a given name: disposing it releases the
// composition it holds.
package platform;

public class ViewHost {
    public boolean disposed;

    public void onDisposed() {
        disposed = true;
    }
}
