package app.cloud2;

import app.canvas.tasks.CanvasValue;

/**
 * Dialog action carrying one canvas value, stored as given.
 */
public final class ValueEvent2 extends DialogAction {

    public final CanvasValue value;

    public ValueEvent2(CanvasValue value) {
        this.value = value;
    }
}
