/*
 * A DialogAction carrying one integer position.
 */
package app.cloud2;

public final class PositionEvent extends DialogAction {

    public final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
