/*
 * UI action subclass that adds no fields or behaviour.
 */
package app.cloud2;

public final class RetryAction extends UiAction {
}
