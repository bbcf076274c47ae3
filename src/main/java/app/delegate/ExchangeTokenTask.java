/*
 * Holds one conditional user property as immutable values. Every field is final and is set once by
 * the constructor straight from its argument of the same name, so an instance never changes after
 * it is built.
 */
package app.delegate;

/**
 * A conditional user property: the property, the event that triggers it, and the events logged
 * when it times out, is triggered or expires.
 */
public final class ExchangeTokenTask {
    public final String packageName;
    public final String origin;
    public final UserAttributeParcel userProperty;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final LayersBindingFactory timedOutEvent;
    public final long triggerTimeout;
    public final LayersBindingFactory triggeredEvent;
    public final long timeToLive;
    public final LayersBindingFactory expiredEvent;

    /**
     * The three LayersBindingFactory events and the three long values sit among arguments of other
     * kinds, so callers must pass them in exactly this order; swapping two of the same type
     * compiles without error and misfiles the values.
     */
    public ExchangeTokenTask(String packageName, String origin, UserAttributeParcel userProperty, long creationTimestamp,
            boolean active, String triggerEventName, LayersBindingFactory timedOutEvent, long triggerTimeout,
            LayersBindingFactory triggeredEvent, long timeToLive, LayersBindingFactory expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.userProperty = userProperty;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
