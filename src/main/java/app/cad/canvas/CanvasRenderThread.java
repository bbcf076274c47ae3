/*
 * Runs a loop on its own thread that draws a CadView into a SurfaceHolder for as long as the
 * running flag is set. On each pass the view renders a frame and its renderPending flag is
 * cleared. The view's bitmap is then copied onto a locked surface canvas, which is posted. The
 * bitmap is read and drawn while holding the holder's monitor, so the copy is serialized with any
 * other code that locks on the same holder.
 */
package app.cad.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import app.session4.IdGenerator;

import com.evrinex.autocad.cadcanvas.view.CadView;

public final class CanvasRenderThread extends Thread {
    /**
     * The loop checks this flag before every pass, so clearing it ends run after the current pass.
     */
    public boolean running;
    public final CadView view;
    public final SurfaceHolder holder;

    @Override // java.lang.Thread
    public final void run() {
        while (this.running) {
            try {
                Canvas canvas2 = null;
                Bitmap bitmap;
                // Whenever renderFrame returns true, the shared IdGenerator counter goes up by
                // one.
                if (CadView.renderFrame(this.view)) {
                    IdGenerator.counter.incrementAndGet();
                }
                this.view.renderPending = false;
                Canvas canvas3 = holder.lockCanvas();
                // lockCanvas can return null, for example while the surface is unavailable. The
                // pass then skips both the draw and the post.
                if (canvas3 != null) {
                    CadView cadView = this.view;
                    synchronized (holder) {
                        bitmap = cadView.bitmap;
                        if (bitmap != null) {
                            canvas3.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
                        }
                    }
                    canvas2 = canvas3;
                }
                if (canvas2 != null) {
                    try {
                        holder.unlockCanvasAndPost(canvas2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                // Errors are printed and swallowed, so one failed frame does not stop the loop.
                e2.printStackTrace();
            }
        }
    }

    public CanvasRenderThread(CadView view, SurfaceHolder holder) {
        this.view = view;
        this.holder = holder;
    }
}
