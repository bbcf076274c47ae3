/*
 * Back-navigation UI action, exposed through a shared static instance.
 */
package app.cloud2;

public final class BackAction extends UiAction {
    public static final BackAction instance = new BackAction();
}
