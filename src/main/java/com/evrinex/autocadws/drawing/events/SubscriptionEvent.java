package com.evrinex.autocadws.drawing.events;

/** Posted when a change of the user's subscription has been asked for: whether it went through. */
public class SubscriptionEvent {
    public final boolean success;

    public SubscriptionEvent(boolean success) {
        this.success = success;
    }
}
