/*
 * GLSurfaceView base shared by the 2D and 3D canvases; it requests an OpenGL ES 2.0 context.
 * Readiness, snapshots and the ready callback are delegated to a renderer that subclasses must
 * assign before use. On pause it destroys the renderer's surface on the GL thread and waits for
 * that before pausing the view.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import com.lanvavex.core.OpenGLCanvas.OpenGLConfigurations;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.evrinex.autocad360.cadviewer.sdk.NativeCrashManager;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CadView<T extends CanvasRenderer> extends GLSurfaceView{

    T mRenderer;

    public CadView(Context context) {
        super(context);
        //We need OpenGL ES 2.0
        setEGLContextClientVersion(2);
        setEGLConfigChooser(new OpenGLConfigurations());
    }

    @Override
    public void onPause() {
        teardownSync();
        super.onPause();
    }

    /**
     * Destroys the renderer on the GL thread and waits for it on the main thread,
     * giving up on either side after a timeout.
     */
    private void teardownSync(){
        // Both threads meet at this exchanger; the swapped values are ignored, since only the
        // rendezvous matters. Each side waits at most 4 seconds and reports an event instead of
        // throwing.
        final Exchanger<Integer> barricade = new Exchanger<>();

        queueEvent(new Runnable() {
            @Override
            public void run() {
                // queueEvent runs this on the GL thread, where the renderer's surface is
                // destroyed.
                mRenderer.onSurfaceDestroyed();
                try {
                    barricade.exchange(42, 4, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    NativeCrashManager.sendEvent("CadView: Could not exchange the gl thread");
                } catch (TimeoutException e) {
                    NativeCrashManager.sendEvent("CadView: Main thread timed out");
                }
            }
        });
        try {
            barricade.exchange(41, 4, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            NativeCrashManager.sendEvent("CadView: Could not exchange the main thread");
        } catch (TimeoutException e) {
            NativeCrashManager.sendEvent("CadView: GL Tear down taking too long");
        }
    }

    public boolean isReady() {
        return mRenderer.isReady();
    }

    public void snapshot(CanvasFragment.SnapshotReadyCallback snapshotReadyCallback) {
        mRenderer.snapshot(snapshotReadyCallback);
        // Requesting a render makes a frame get drawn even when the view renders only on demand.
        requestRender();
    }

    public void setOnCanvasReadyCallback(CanvasView.SurfaceReadyCallback surfaceReadyCallback) {
        mRenderer.setOnCanvasReadyCallback(surfaceReadyCallback);
    }

}
