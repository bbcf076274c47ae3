package app.cloud2;

/**
 * Dialog action carrying a payload, stored as given.
 */
public final class PayloadAction extends DialogAction {
    public final Payload item;

    public PayloadAction(Payload payload) {
        this.item = payload;
    }
}
