/*
 * A DialogAction event with no fields and a shared INSTANCE.
 */
package app.cloud2;

public final class EmptyEventG extends DialogAction {
    public static final EmptyEventG INSTANCE = new EmptyEventG();

    public EmptyEventG() {
        super();
    }
}
