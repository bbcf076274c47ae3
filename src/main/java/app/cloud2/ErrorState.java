/*
 * File manager state that records a save trigger, stored without a null check.
 */
package app.cloud2;

public final class ErrorState extends FileManagerState {
    public final SaveTrigger trigger;

    public ErrorState(SaveTrigger trigger) {
        this.trigger = trigger;
    }
}
