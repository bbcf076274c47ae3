/*
 * Dialog action carrying a single SpaceType value named type.
 */
package app.cloud2;

public final class PayloadAction extends DialogAction {
    public final SpaceType type;

    public PayloadAction(SpaceType payload) {
        this.type = payload;
    }
}
