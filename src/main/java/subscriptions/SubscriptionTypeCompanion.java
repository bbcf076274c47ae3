package subscriptions;

/** The companion object of SubscriptionType. */
public final class SubscriptionTypeCompanion {
}
