package com.lanvavex.core.OpenGLCanvas;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Defines basic behaviour of OpenGL based rendering client.
 */
public abstract class CanvasRenderer implements GLSurfaceView.Renderer {
    /**
     * CanvasRenderer TAG.
     */
    public static final String TAG = CanvasRenderer.class.getSimpleName();

    // The main tasks of the renderer are happening in the different thread
    // than the main UI thread. Handler is used to pass newly created
    // items to the UI thread and it's thread queue.
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Whether the surface has been created and frames can be drawn.
     */
    public boolean mIsReady;

    /**
     * This must be set before the surface is created, because the ready notification uses it
     * without a null check.
     */
    public CanvasView.SurfaceReadyCallback mCanvasReadyCallback;

    public CanvasFragment.SnapshotReadyCallback mThumbnailCallback;

    //canvas parameters
    public int mCanvasWidth;
    public int mCanvasHeight;

    //thumbnail parameters
    public Bitmap mSnapshot;
    public boolean mTakeScreenShoot = false;

    //logging
    public FPSCounter mFpsCounter;

    //----------------------------------
    //Abstract methods
    //----------------------------------
    public abstract void surfaceCreated();

    public abstract void surfaceChanged(final int width, final int height);

    public abstract void drawFrame();

    public abstract void tearDownGL();

    //----------------------------------
    //interface methods
    //----------------------------------
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        //Nitrous-related initialization
        surfaceCreated();
        // notify that the surface is ready
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // This runs on the main thread, after surfaceCreated has finished on the GL
                // thread.
                mCanvasReadyCallback.onSurfaceReady();
            }
        });

        // Frames are drawn only once this is true, so drawFrame never runs before surfaceCreated.
        mIsReady = true;
    }

    private boolean isContextSupportsExtension(GL10 gl, String extension) {
        String gl_extensions = gl.glGetString(GL10.GL_EXTENSIONS);
        if (gl_extensions.contains(extension)) {
            return true;
        }
        return false;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is stored before the subclass is notified; snapshot uses it to size its
        // buffers.
        mCanvasWidth = width;
        mCanvasHeight = height;
        surfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        //have rendering commands ready
        if (mIsReady) {
            drawFrame();
        }

        // take screenshot if requested
        if (mTakeScreenShoot) {
            // The flag is cleared first so that one request yields exactly one snapshot. The
            // capture happens after this frame's drawFrame runs.
            mTakeScreenShoot = false;
            snapshot(gl);
        }
    }

    /**
     * Notifies when OpenGl onSurfaceDestroyed has been called.
     * Releases the graphics resources via tearDownGL().
     */
    public void onSurfaceDestroyed() {
        // Drawing is disabled before resources are released, so no later frame uses them.
        mIsReady = false;
        tearDownGL();
    }

    public boolean isReady() {
        return mIsReady;
    }

    public void setOnCanvasReadyCallback(CanvasView.SurfaceReadyCallback callback) {
        mCanvasReadyCallback = callback;
    }

    public void snapshot(final GL10 gl) {
        mSnapshot = null;
        try {
            // Two full frames of ints are allocated. For example, 1920 x 1080 gives 2,073,600
            // ints, about 8.3 MB each and about 16.6 MB together before the Bitmap is made.
            int b[] = new int[mCanvasWidth * mCanvasHeight];
            int bt[] = new int[mCanvasWidth * mCanvasHeight];
            IntBuffer buffer = IntBuffer.wrap(b);
            buffer.position(0);

            gl.glReadPixels(0, 0, mCanvasWidth, mCanvasHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);

            // flip the image vertically
            for (int i = 0; i < mCanvasHeight; i++) {
                for (int j = 0; j < mCanvasWidth; j++) {
                    bt[(mCanvasHeight - i - 1) * mCanvasWidth + j] = b[i * mCanvasWidth + j];
                }
            }
            mSnapshot = Bitmap.createBitmap(mCanvasWidth, mCanvasHeight, Bitmap.Config.ARGB_8888);
            // glReadPixels gives RGBA bytes, and ARGB_8888 is also laid out as RGBA bytes in
            // memory, so the pixels are copied without any channel swap.
            mSnapshot.copyPixelsFromBuffer(IntBuffer.wrap(bt));
        } catch (OutOfMemoryError oom) {
            // ignoring
        }
        final Bitmap snapshot = mSnapshot;
        final CanvasFragment.SnapshotReadyCallback thumbnailCallback = mThumbnailCallback;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback always fires on the main thread, and receives null if memory ran
                // out. The callback must be set, because it is used without a null check.
                thumbnailCallback.onThumbnailReady(snapshot);
            }
        });
    }

    /**
     * The capture is deferred to the next onDrawFrame on the GL thread. A second request made
     * before then replaces the callback, so only the last caller is answered.
     */
    public void snapshot(CanvasFragment.SnapshotReadyCallback callback) {
        mThumbnailCallback = callback;
        mTakeScreenShoot = true;
    }

    /**
     * Auxiliary class for fps logging.
     */
    public class FPSCounter {
        public long mStartTime = System.nanoTime();
        public int mFrames = 0;

        public void logFrame() {
            mFrames++;
            // 1,000,000,000 ns is one second, so each log line reports the frames counted over at
            // least one second.
            if (System.nanoTime() - mStartTime >= 1000000000L /*Log every second*/) {
                Log.d(TAG, "fps: " + mFrames);
                mFrames = 0;
                mStartTime = System.nanoTime();
            }
        }
    }
}
