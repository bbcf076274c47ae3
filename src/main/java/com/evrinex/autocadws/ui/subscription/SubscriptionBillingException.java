package com.evrinex.autocadws.ui.subscription;

import kotlin.jvm.internal.Intrinsics;

/**
 * A checked exception that carries only a message. Neither constructor attaches a cause.
 */
public final class SubscriptionBillingException extends Exception {
    public SubscriptionBillingException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    // Same as the one-argument constructor, without the null check on the message.
    public SubscriptionBillingException(String message, int defaultsMask) {
        super(message);
    }
}
