package com.evrinex.sdk;

/** Whether the signed-in user's subscription lets them edit drawings of other storages. */
public final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    public static boolean isSubscriptionEnabled() {
        return UserSession.isProUser();
    }
}
