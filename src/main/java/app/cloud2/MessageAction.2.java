package app.cloud2;

public final class MessageAction extends DialogAction {
    public final String message;

    /**
     * The message is stored as given, with no null check.
     */
    public MessageAction(final String message) {
        this.message = message;
    }
}
