/*
 * Connects the base renderer's surface-created, resize, draw and teardown hooks to a 2D
 * CanvasController, calling it from the GL thread.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

class CanvasRenderer2D extends CanvasRenderer {

    public static final String TAG = CanvasRenderer2D.class.getSimpleName();

    private CanvasController mCanvasController;

    /**
     * The controller is fixed at construction, and every hook forwards to it.
     */
    CanvasRenderer2D(CanvasController canvasController) {
        super();

        mCanvasController = canvasController;
    }

    @Override
    protected void surfaceCreated() {
        mCanvasController.onSurfaceCreated(false);
    }

    @Override
    protected void surfaceChanged(int width, int height) {
        mCanvasController.onSurfaceChanged(width, height);
    }

    @Override
    protected void drawFrame() {
        mCanvasController.drawFrame();
    }

    @Override
    public void tearDownGL() {
        mCanvasController.tearDownGL();
    }
}
