/*
 * A DialogAction carrying one CanvasValue, stored without a null check.
 */
package app.cloud2;

import app.canvas.tasks.CanvasValue;

public final class VersionEvent extends DialogAction {

    public final CanvasValue value;

    public VersionEvent(CanvasValue value) {
        this.value = value;
    }
}
