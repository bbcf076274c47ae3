/*
 * 2D canvas view that draws through a renderer built from the given controller and redraws
 * continuously rather than on request.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CadView2D extends CadView<CanvasRenderer2D> {

	public static final String TAG = CadView2D.class.getSimpleName();

	public CadView2D(Context aContext, CanvasController aPresenter) {
		super(aContext);
        mRenderer = new CanvasRenderer2D(aPresenter);
		setRenderer(mRenderer);
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}
}
