package com.app.core.events.messages;

/** Posted on the app's bus when the user's subscription changes. */
public final class SubscriptionChangedEvent {
}
