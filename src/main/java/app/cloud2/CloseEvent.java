package app.cloud2;

/**
 * Dialog action with no data: the screen that receives it closes.
 */
public final class CloseEvent extends DialogAction {
    public CloseEvent() {
        super();
    }
}
