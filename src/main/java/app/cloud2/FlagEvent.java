/*
 * A DialogAction carrying a single enabled flag.
 */
package app.cloud2;

public final class FlagEvent extends DialogAction {

    public final boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
