/*
 * Stateless dialog action, exposed as one INSTANCE created at class load.
 */
package app.cloud2;

public final class CloseAction extends DialogAction {
    public static final CloseAction INSTANCE;

    static {
        INSTANCE = new CloseAction();
    }
}
