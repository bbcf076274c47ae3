/*
 * Sets up the 2D canvas: a 2D renderer driven by the given controller, which redraws continuously
 * every frame.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;

public class CadView2D extends CadView<CanvasRenderer2D>{

    public static final String TAG = CadView2D.class.getSimpleName();

    public CadView2D(Context context, CanvasController canvasController) {

        super(context);
        mRenderer = new CanvasRenderer2D(canvasController);
        setRenderer(mRenderer);
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }


}
