// Stand-in for a Compose subcomposition's slot handle under a given name: disposing it releases the
// slot's content.
package layout;

public class SlotHandle {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
