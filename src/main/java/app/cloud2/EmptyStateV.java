package app.cloud2;

/**
 * Dialog action with no data that asks the pricing page to show the trial dismiss dialog. Handlers
 * can tell it apart only by its class.
 */
public final class EmptyStateV extends DialogAction {

    public EmptyStateV() {
        super();
    }
}
