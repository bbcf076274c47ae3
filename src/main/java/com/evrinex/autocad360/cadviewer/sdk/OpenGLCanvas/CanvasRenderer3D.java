/*
 * Connects the base renderer's surface-created, resize, draw and teardown hooks to a
 * CanvasController3D, calling it from the GL thread.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

class CanvasRenderer3D extends CanvasRenderer {

    public static final String TAG = CanvasRenderer3D.class.getSimpleName();

    private CanvasController3D mCanvasController;

    /**
     * The controller is fixed at construction, and every hook forwards to it.
     */
    CanvasRenderer3D(CanvasController3D canvasController) {
        super();

        mCanvasController = canvasController;
    }

    @Override
    protected void surfaceCreated() {
        mCanvasController.onSurfaceCreated();
    }

    @Override
    protected void surfaceChanged(int width, int height) {
        mCanvasController.onSurfaceChanged(width, height);
    }

    @Override
    protected void drawFrame() {
        mCanvasController.onDrawFrame();
    }

    @Override
    public void tearDownGL() {
        mCanvasController.tearDownGL();
    }
}
