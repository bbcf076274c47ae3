package com.app.core.events.messages;

import com.lanvavex.core.OpenGLCanvas.CadCanvas;

/**
 * Posted on the event bus once a drawing is loaded, with the canvas that shows it.
 */
public class DrawingLoadedEvent {
    public final CadCanvas canvas;

    public DrawingLoadedEvent(CadCanvas canvas) {
        this.canvas = canvas;
    }
}
