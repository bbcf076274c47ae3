package app.cloud2;

/**
 * Dialog action with no data that asks the root screen to show the file manager. Handlers can
 * tell it apart only by its class.
 */
public final class EmptyStateX extends DialogAction {

    public EmptyStateX() {
        super();
    }
}
