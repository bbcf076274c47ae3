package mobile.shared.session;

/**
 * The signed-in session's ticket, as the older core asks for it.
 */
public final class AnalyticsSession {
    /** Called once when the core has signed in. */
    public interface CompletionCallback {
        void onComplete();
    }

    /** The current session's ticket; null when signed out. */
    public static String ticket;

    private AnalyticsSession() {
    }

    /**
     * A ticket to replace the expired one: the session's current ticket when it is another one,
     * otherwise null (no new ticket yet).
     */
    public static String retrieveTicket(String expiredTicket) {
        String current = ticket;
        return current != null && !current.equals(expiredTicket) ? current : null;
    }
}
