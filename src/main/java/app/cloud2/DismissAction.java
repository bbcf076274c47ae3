package app.cloud2;

public final class DismissAction extends DialogAction {
    /**
     * Shared instance; this action carries no state.
     */
    public static final DismissAction INSTANCE = new DismissAction();
}
