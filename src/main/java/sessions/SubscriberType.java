/*
 * Three subscriber kinds, with ordinals following declaration order from CRASHLYTICS at 0.
 */
package sessions;

public enum SubscriberType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;
}
