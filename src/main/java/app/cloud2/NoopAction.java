/*
 * UI action with no fields, exposed through a shared static instance.
 */
package app.cloud2;

public final class NoopAction extends UiAction {
    public static final NoopAction instance = new NoopAction();
}
