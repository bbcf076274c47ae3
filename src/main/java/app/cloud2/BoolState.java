/*
 * DialogAction variant that carries a single boolean, fixed at construction.
 */
package app.cloud2;

public final class BoolState extends DialogAction {
    public final boolean flag;

    public BoolState(boolean z) {
        this.flag = z;
    }
}
