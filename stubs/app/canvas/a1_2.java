// A task under a short name that a MultiTypeHolder (kind 8 here) hands to its host once its
// delegates change: running it lets the owner know, by notifying anyone waiting on it.
package app.canvas;

public final class a1_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public a1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (this.owner) {
            this.owner.notifyAll();
        }
    }
}
