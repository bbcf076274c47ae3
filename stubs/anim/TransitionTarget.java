// Stand-in for Compose's Transition under a given name: disposing it ends its animations.
package anim;

public class TransitionTarget {
    public boolean disposed;

    public void onDisposed() {
        disposed = true;
    }
}
