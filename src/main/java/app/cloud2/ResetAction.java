/*
 * Stateless dialog action, used through its shared INSTANCE.
 */
package app.cloud2;

public final class ResetAction extends DialogAction {
    public static final ResetAction INSTANCE = new ResetAction();
}
