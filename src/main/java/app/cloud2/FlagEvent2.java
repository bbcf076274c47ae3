/*
 * A DialogAction carrying a single enabled flag, distinct from FlagEvent.
 */
package app.cloud2;

public final class FlagEvent2 extends DialogAction {

    public final boolean enabled;

    public FlagEvent2(boolean enabled) {
        this.enabled = enabled;
    }
}
