/*
 * Adapts CanvasRenderer's GL lifecycle hooks to a CanvasController, with each hook forwarding to
 * the matching controller method. CanvasRenderer calls these hooks from GLSurfaceView's callbacks,
 * so they run on the render thread the controller requires.
 */
package com.lanvavex.core.OpenGLCanvas;

/**
 * Implementation of CanvasRenderer, that's delegates rendering to 2D Canvas Nitrous code
 */
public class CanvasRenderer2D extends CanvasRenderer {
    /**
     * CanvasRenderer TAG.
     */
    public static final String TAG = CanvasRenderer2D.class.getSimpleName();

    public CanvasController mCanvasController;

    public CanvasRenderer2D(CanvasController controller) {
        mCanvasController = controller;
    }

    @Override
    public void surfaceCreated() {
        //Nitrous-related initialization
        boolean highEndDevice = false;
        // The flag is fixed to false, so this path never requests the high-end setup.
        mCanvasController.onSurfaceCreated(highEndDevice);
    }

    @Override
    public void surfaceChanged(final int width, final int height) {
        mCanvasController.onSurfaceChanged(width, height);
    }

    @Override
    public void drawFrame() {
        mCanvasController.drawFrame();
    }

    @Override
    public void tearDownGL() {
        mCanvasController.tearDownGL();
    }
}
