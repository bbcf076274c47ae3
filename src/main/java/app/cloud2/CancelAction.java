/*
 * Stateless UI action, used through its single shared INSTANCE.
 */
package app.cloud2;

public final class CancelAction extends UiAction {
    public static final CancelAction INSTANCE;

    static {
        INSTANCE = new CancelAction();
    }
}
