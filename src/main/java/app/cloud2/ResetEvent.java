/*
 * A DialogAction event with no fields and a shared INSTANCE.
 */
package app.cloud2;

public final class ResetEvent extends DialogAction {
    public static final ResetEvent INSTANCE = new ResetEvent();

    public ResetEvent() {
        super();
    }
}
