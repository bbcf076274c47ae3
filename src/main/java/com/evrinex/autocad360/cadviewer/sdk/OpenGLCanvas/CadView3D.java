/*
 * Sets up the 3D canvas with a renderer driven by the given controller, drawing only when a render
 * is requested.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;

public class CadView3D extends CadView<CanvasRenderer3D> {

    public CadView3D(Context context, CanvasController3D canvasController3D) {
        super(context);
        mRenderer = new CanvasRenderer3D(canvasController3D);
        setRenderer(mRenderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }
}
