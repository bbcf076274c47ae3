package mobile.shared.session;

import com.evrinex.sdk.model.entities.SessionDataEntity;

/**
 * Hands the session's changes to the older core: one listener, and a one-shot completion callback
 * that runs when the core has signed in.
 */
public final class SessionBridge {
    public interface SessionListener {
        void signout();

        void sessionHasChanged(SessionDataEntity sessionData);
    }

    public static final class Callbacks {
        public static SessionListener listener;
        public static AnalyticsSession.CompletionCallback completion;

        private Callbacks() {
        }
    }

    private SessionBridge() {
    }
}
