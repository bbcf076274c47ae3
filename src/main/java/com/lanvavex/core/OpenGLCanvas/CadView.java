/*
 * Base GLSurfaceView that requests an OpenGL ES 2 context and forwards readiness, snapshot and
 * teardown calls to its renderer. Subclasses must assign mRenderer in their constructor, because
 * every method here dereferences it.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

public abstract class CadView<T extends CanvasRenderer> extends GLSurfaceView {

	public T mRenderer;

	public CadView(Context context) {
		super(context);
		setEGLContextClientVersion(2);

		boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("unknown")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE
						.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT);

		// Emulators keep the default EGL config chooser, while real devices use
		// OpenGLConfigurations.
		if (!isEmulator) {
			setEGLConfigChooser(new OpenGLConfigurations());
		}
	}

	// Destroys the surface on the GL thread and waits (up to 4 seconds) for it to finish.
	private void teardownSync() {
		// Both threads exchange with a timeout so neither waits forever. The values passed are
		// ignored, and timeouts and interruptions are swallowed.
		final Exchanger<Integer> barricade = new Exchanger<>();
		queueEvent(new Runnable() {
			@Override
			public void run() {
				mRenderer.onSurfaceDestroyed();
				try {
					barricade.exchange(42, 4, TimeUnit.SECONDS);
				} catch (Exception e) {
				}
			}
		});

		try {
			barricade.exchange(41, 4, TimeUnit.SECONDS);
		} catch (Exception e) {
		}
	}

	public boolean isReady() {
		return mRenderer.isReady();
	}

	@Override
	public void onPause() {
		// Must run before super.onPause(), which pauses the GL thread that the queued teardown
		// runs on.
		teardownSync();
		super.onPause();
	}

	public void setOnCanvasReadyCallback(CanvasView.SurfaceReadyCallback aCallback) {
		mRenderer.setOnCanvasReadyCallback(aCallback);
	}

	public void snapshot(CanvasFragment.SnapshotReadyCallback aCallback) {
		mRenderer.snapshot(aCallback);
		// Requests a frame so the snapshot is taken even when the view renders only on demand.
		requestRender();
	}
}
