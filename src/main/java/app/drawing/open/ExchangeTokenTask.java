package app.drawing.open;

/**
 * Ends a failed step with the message built for it: the step cannot go on, so this always throws.
 */
public final class ExchangeTokenTask {

    private ExchangeTokenTask() {
    }

    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }
}
