/*
 * Stateless UI action with one shared instance, DismissAction.INSTANCE.
 */
package app.cloud2;

public final class DismissAction extends UiAction {
    public static final DismissAction INSTANCE = new DismissAction();
}
