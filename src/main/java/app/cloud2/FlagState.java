/*
 * DialogAction variant that holds one boolean, set once in the constructor.
 */
package app.cloud2;

public final class FlagState extends DialogAction {
    public final boolean flag;

    public FlagState(boolean z) {
        this.flag = z;
    }
}
