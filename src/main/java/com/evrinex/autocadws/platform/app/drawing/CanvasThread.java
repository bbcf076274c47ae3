/*
 * Render loop of CanvasSurfaceView: while running, it locks the surface canvas, refreshes and
 * draws the view's bitmap, and posts the frame.
 */
package com.evrinex.autocadws.platform.app.drawing;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws CanvasSurfaceView's bitmap onto its surface while running.
 */
class CanvasThread extends Thread {

	private final CanvasSurfaceView _view;
	/**
	 * Volatile so that a setRunning call from another thread is seen by the loop.
	 */
	private volatile boolean _running;

	CanvasThread(CanvasSurfaceView view) {
		_view = view;
	}

	void setRunning(boolean running) {
		_running = running;
	}

	@Override
	public void run() {
		SurfaceHolder holder = _view.getHolder();
		while (_running) {
			Canvas canvas = holder.lockCanvas();
			if (canvas == null) {
				continue;
			}
			try {
				synchronized (holder) {
					_view.updateBitmap();
					_view.draw(canvas);
				}
			} finally {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
