package com.evrinex.autocadws.components.loading;

import java.util.HashSet;
import java.util.Set;

/**
 * The screen transitions under way (the sign-in form closing, LOGIN_TRANSITION): a transition is
 * running from its start to its end.
 */
public final class LoadingIndicator {

    public static final int LOGIN_TRANSITION = 1;

    private static final Set<Integer> running = new HashSet<>();

    private LoadingIndicator() {
    }

    public static synchronized void startTransition(int transition) {
        running.add(transition);
    }

    public static synchronized void endTransition(int transition) {
        running.remove(transition);
    }
}
