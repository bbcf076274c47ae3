/*
 * 3D canvas view whose renderer draws only when a frame is requested, for example by snapshot().
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CadView3D extends CadView<CanvasRenderer3D> {

	public CadView3D(Context aContext, CanvasController3D aPresenter) {
		super(aContext);
        mRenderer = new CanvasRenderer3D(aPresenter);
		setRenderer(mRenderer);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}
}
