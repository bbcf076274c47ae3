/*
 * Hosts the CAD drawing surface. As a SurfaceHolder callback it sizes the shared Canvas singleton,
 * then either hands the Surface to DeviceSurfaceManager or runs a CanvasRenderThread, depending on
 * FeatureFlags.enabled. In the thread path, surfaceCreated starts the thread and surfaceDestroyed
 * stops and joins it, so the two calls pair up. renderFrame keeps an off-screen bitmap the size of
 * the view and asks CadEngine to draw into it; onDetachedFromWindow recycles that bitmap.
 */
package com.evrinex.autocad.cadcanvas.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.cad.canvas.CanvasRenderThread;
import app.cad.canvas.FabricErrorLogger;
import app.cad.canvas.UnitProvider;

import com.evrinex.autocad.engine.CadEngine;
import com.evrinex.autocad.engine.DeviceSurfaceManager;
import com.evrinex.autocad.engine.generated.Canvas;

import app.canvas.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

/**
 * Main Canvas View wrapper around SurfaceView
 */
public final class CadView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Set by surfaceCreated in the thread path and read by surfaceDestroyed to stop and join the
     * thread. Stays unset while FeatureFlags.enabled is true.
     */
    public CanvasRenderThread renderThread;

    /**
     * Off-screen buffer passed to CadEngine; renderFrame replaces it whenever its size differs
     * from the view.
     */
    public Bitmap bitmap;

    // Passed to the engine's render call; set once the render thread is started
    public boolean renderPending;

    /**
     * Parameterized constructor with AttributeSet
     */
    public CadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        getHolder().addCallback(this);
        Canvas canvas = Canvas.INSTANCE;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sizes the canvas to the full display until surfaceChanged reports the real surface size.
        canvas.setSize(width, height, UnitProvider.UNIT_INSTANCE, FabricErrorLogger.FABRIC_ERROR_INSTANCE);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
            // Clearing the field after recycle makes the next renderFrame allocate a fresh bitmap
            // instead of using a recycled one.
            this.bitmap = null;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Canvas.INSTANCE.setSize(width, height, UnitProvider.UNIT_INSTANCE_SECOND, FabricErrorLogger.SURFACE_ERROR_INSTANCE);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // With the flag on, the surface goes to DeviceSurfaceManager and no render thread is
        // created.
        if (FeatureFlags.enabled) {
            if (holder.getSurface().isValid()) {
                DeviceSurfaceManager.Companion companion = DeviceSurfaceManager.Companion;
                Surface surface = holder.getSurface();
                Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
                companion.updateSurface(surface);
                return;
            }
            return;
        }
        CanvasRenderThread canvasRenderThread = new CanvasRenderThread(this, holder);
        // running is set before start, so it is already true when the thread begins.
        canvasRenderThread.running = true;
        canvasRenderThread.start();
        this.renderThread = canvasRenderThread;
        this.renderPending = true;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (FeatureFlags.enabled) {
            DeviceSurfaceManager.Companion companion = DeviceSurfaceManager.Companion;
            Surface surface = holder.getSurface();
            Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
            companion.destroySurface(surface);
            return;
        }
        CanvasRenderThread canvasRenderThread = this.renderThread;
        if (canvasRenderThread != null) {
            canvasRenderThread.running = false;
        }
        // Wait until the render thread has finished
        boolean retry = true;
        // join is retried until it completes without InterruptedException, so this callback
        // returns only after any render thread has finished.
        while (retry) {
            try {
                CanvasRenderThread thread = this.renderThread;
                if (thread != null) {
                    thread.join();
                }
                retry = false;
            } catch (InterruptedException unused) {
            }
        }
    }

    public static final boolean renderFrame(CadView cadView) {
        Bitmap bitmap = cadView.bitmap;
        // A new bitmap is made when none exists or when its height or width differs from the view;
        // for example, after a resize from 1080x1920 to 1920x1080 the old buffer is replaced.
        if (bitmap == null || bitmap.getHeight() != cadView.getHeight() || (bitmap = cadView.bitmap) == null || bitmap.getWidth() != cadView.getWidth()) {
            bitmap = Bitmap.createBitmap(cadView.getWidth(), cadView.getHeight(), Bitmap.Config.ARGB_8888);
            // Fills the fresh buffer with one ARGB color before the engine draws into it.
            bitmap.eraseColor(-16777216);
            cadView.bitmap = bitmap;
        }
        // Returns whatever CadEngine.render reports, with renderPending passed alongside the
        // bitmap.
        return bitmap != null && CadEngine.INSTANCE.render(bitmap, cadView.renderPending);
    }
}
