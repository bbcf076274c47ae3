// compose-foundation's DragEvent.DragDelta under a short name: a drag by the packed offset a.
package z;

public final class n_2 {
    public final long a;

    public n_2(long delta) {
        this.a = delta;
    }
}
