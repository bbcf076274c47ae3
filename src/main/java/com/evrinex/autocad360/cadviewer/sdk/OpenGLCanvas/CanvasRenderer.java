/*
 * Adapts GLSurfaceView.Renderer callbacks, which run on the GL thread, to four abstract hooks that
 * subclasses map onto a canvas controller. It records the surface size for pixel reads and gates
 * drawing on a ready flag. It also holds a pending snapshot request that the next frame serves.
 * Results go to the UI thread through a main-looper Handler: the surface-ready notification after
 * creation and the snapshot bitmap after a read. setOnCanvasReadyCallback must be called before
 * the surface is created.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

abstract class CanvasRenderer implements GLSurfaceView.Renderer {

    public static final String TAG = CanvasRenderer.class.getSimpleName();

    /**
     * Taken from the last onSurfaceChanged. Snapshots read exactly this area.
     */
    private int mCanvasWidth;
    private int mCanvasHeight;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread rather than the GL thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Bitmap mSnapshot;
    private CanvasFragment.SnapshotReadyCallback mThumbnailCallback;
    /**
     * True from surface creation until onSurfaceDestroyed. While it is false, drawFrame is
     * skipped.
     */
    private boolean mIsReady;
    private CanvasView.SurfaceReadyCallback mCanvasReadyCallback;
    private boolean mTakeScreenShoot = false;

    /**
     * Counts logFrame calls and restarts the count once at least 1,000,000,000 ns (one second)
     * have passed since the last restart.
     */
    public class FPSCounter {
        private long mStartTime = System.nanoTime();
        private int mFrames = 0;

        public void logFrame() {
            mFrames++;
            if (System.nanoTime() - mStartTime >= 1000000000) {
                new StringBuilder("fps: ").append(mFrames);
                mFrames = 0;
                mStartTime = System.nanoTime();
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceCreated();
        // Posted to the UI thread, so the readiness callback runs after the surfaceCreated hook
        // has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCanvasReadyCallback.onSurfaceReady();
            }
        });
        mIsReady = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mIsReady) {
            drawFrame();
        }

        // The flag is cleared before reading, so a request is served once. It is served after
        // drawFrame runs in this call.
        if (mTakeScreenShoot) {
            mTakeScreenShoot = false;
            snapshot(gl);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is stored before the hook runs, so a snapshot taken in a later frame reads the
        // new dimensions.
        mCanvasWidth = width;
        mCanvasHeight = height;
        surfaceChanged(width, height);
    }

    public void onSurfaceDestroyed() {
        // The flag is cleared before teardown, so frames requested afterwards skip drawFrame.
        mIsReady = false;
        tearDownGL();
    }

    private boolean isContextSupportsExtension(GL10 gl, String extensionName) {
        String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
        return extensions.contains(extensionName);
    }

    public void snapshot(GL10 gl) {
        mSnapshot = null;
        try {
            // Each buffer holds one int per RGBA pixel. At 1080x1920 that is 2,073,600 ints, about
            // 8.3 MB per buffer, which is why OutOfMemoryError is caught.
            IntBuffer ib = IntBuffer.allocate(mCanvasWidth * mCanvasHeight);
            IntBuffer ibt = IntBuffer.allocate(mCanvasWidth * mCanvasHeight);
            // Row y of ib is copied to row height-1-y of ibt. With a height of 4, row 0 becomes
            // row 3.
            gl.glReadPixels(0, 0, mCanvasWidth, mCanvasHeight,
                    GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
            // Flip the image vertically, since GL rows start at the bottom.
            for (int y = 0; y < mCanvasHeight; y++)
                for (int x = 0; x < mCanvasWidth; x++)
                    ibt.put((mCanvasHeight - y - 1) * mCanvasWidth + x, ib.get(y * mCanvasWidth + x));
            mSnapshot = Bitmap.createBitmap(mCanvasWidth, mCanvasHeight,
                    Bitmap.Config.ARGB_8888);
            mSnapshot.copyPixelsFromBuffer(ibt);
        } catch (OutOfMemoryError e) {
            // The callback then receives a null snapshot.
        }

        // Copying to locals ties the posted task to this request's bitmap and callback, even if a
        // new request changes the fields before it runs.
        final Bitmap snapshot = mSnapshot;
        final CanvasFragment.SnapshotReadyCallback thumbnailCallback = mThumbnailCallback;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                thumbnailCallback.onThumbnailReady(snapshot);
            }
        });
    }

    public boolean isReady() {
        return mIsReady;
    }

    public void snapshot(CanvasFragment.SnapshotReadyCallback callback) {
        // Only records the request; the GL thread does the work on its next onDrawFrame. A second
        // request made before then replaces the callback, so only the later one is called.
        mThumbnailCallback = callback;
        mTakeScreenShoot = true;
    }

    public void setOnCanvasReadyCallback(CanvasView.SurfaceReadyCallback canvasReadyCallback) {
        mCanvasReadyCallback = canvasReadyCallback;
    }

    protected abstract void surfaceCreated();

    protected abstract void surfaceChanged(int width, int height);

    protected abstract void drawFrame();

    protected abstract void tearDownGL();
}
