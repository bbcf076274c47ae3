/*
 * Dialog action subclass that adds no fields or behaviour.
 */
package app.cloud2;

public final class ConfirmAction extends DialogAction {
}
