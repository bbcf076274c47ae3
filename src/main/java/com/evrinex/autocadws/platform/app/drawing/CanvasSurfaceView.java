/*
 * Keeps a screen-sized ARGB bitmap and draws it at offset (dx, dy), with a CanvasThread that
 * starts and stops with the surface. updateBitmap asks the owning DrawingActivity to render into
 * the bitmap, and onDraw copies it onto the canvas. The context passed in must be a
 * DrawingActivity, or the cast in the constructor throws ClassCastException.
 */
package com.evrinex.autocadws.platform.app.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

@Deprecated
public class CanvasSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private CanvasThread _thread;
	int dx = 0;
	int dy = 0;
	float scale = 1.0f;
	boolean bitmapUpdated = false;

	DrawingActivity da;

	Bitmap canvasBitmap;

	public CanvasSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
		_thread = new CanvasThread(this);
		setFocusable(true);
		da = (DrawingActivity) context;
		int w = AndroidGraphicsServices.getScreenWidthPixels();
		int h = AndroidGraphicsServices.getScreenHeightPixels();
		// The bitmap is sized once, to the full screen and not to the view, so it is not resized
		// when the surface changes.
		canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	void setPosition(int x, int y) {
		dx = x;
		dy = y;
	}

	void updateScale(float sc) {
		// A zero factor is skipped because multiplying by it would fix scale at 0 for good; for
		// example, 1.0 times 2 gives 2.0, and then times 0.5 gives 1.0 again.
		if (sc != 0) {
			scale *= sc;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Java thread can be started only once, so a terminated thread is replaced before start
		// is called.
		if (_thread.getState() == Thread.State.TERMINATED) {
			_thread = new CanvasThread(this);
		}
		_thread.setRunning(true);
		_thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		_thread.setRunning(false);
		// Interrupts are ignored and the join is retried, so this returns only after the thread
		// has ended.
		while (retry) {
			try {
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	public void updateBitmap() {
		// Renders only while the flag is false, so repeated calls do nothing until something
		// clears it.
		if (!bitmapUpdated) {
			da.renderCanvasBitmap(canvasBitmap);
			bitmapUpdated = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(canvasBitmap, dx, dy, null);
	}
}
