/*
 * Adapts CanvasRenderer's GL lifecycle hooks to a CanvasController3D; each hook forwards to one
 * controller method on the render thread.
 */
package com.lanvavex.core.OpenGLCanvas;

/**
 * Implementation of CanvasRenderer, that's delegates rendering to 3D Canvas Nitrous code
 */
public class CanvasRenderer3D extends CanvasRenderer {
    /**
     * CanvasRenderer TAG.
     */
    public static final String TAG = CanvasRenderer3D.class.getSimpleName();

    public CanvasController3D mCanvasController;

    public CanvasRenderer3D(CanvasController3D controller) {
        mCanvasController = controller;
    }

    @Override
    public void surfaceCreated() {
        // Takes no device-class flag, unlike CanvasRenderer2D.
        mCanvasController.onSurfaceCreated();
    }

    @Override
    public void surfaceChanged(final int width, final int height) {
        mCanvasController.onSurfaceChanged(width, height);
    }

    @Override
    public void drawFrame() {
        // Maps drawFrame onto the controller's onDrawFrame; CanvasRenderer skips this until
        // mIsReady is set.
        mCanvasController.onDrawFrame();
    }

    @Override
    public void tearDownGL() {
        mCanvasController.tearDownGL();
    }
}
