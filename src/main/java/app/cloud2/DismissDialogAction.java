/*
 * Dialog action with no fields; only its class tells it apart from other actions.
 */
package app.cloud2;

public final class DismissDialogAction extends DialogAction {
}
