// A delegate under a short name that a MultiTypeHolder keeps by its key (d).
package app.cad.command;

public class r0_2 {
    /** the key the delegate is kept under */
    public final Object d;

    public r0_2(Object key) {
        this.d = key;
    }
}
