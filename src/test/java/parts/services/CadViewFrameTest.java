/*
 * Checks how CadView sizes the engine's canvas and manages the bitmap each frame is rendered into.
 * EngineCanvasHost and EngineRenderHost are read after a view is built or rendered, to see the
 * canvas size as a JSON string and the frame bitmap that reached the engine. laidOut gives a view
 * an exact size, which renderFrame then uses for the bitmap. The tests cover a fresh view, a
 * repeated size, a changed size, and a view detached and reattached.
 */
package parts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.evrinex.autocad.cadcanvas.view.CadView;

import hosts.EngineCanvasHost;
import hosts.EngineRenderHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The drawing view sizes the engine's canvas and has the engine render into a frame bitmap of its size. */
@RunWith(HostRunner.class)
public class CadViewFrameTest {
    /**
     * EXACTLY specs force the measured size to width by height, and layout sets the bounds, so
     * getWidth and getHeight match before rendering.
     */
    private static CadView laidOut(CadView view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void aNewViewSizesTheCanvasToTheDisplayAndAFrameRendersIntoAViewSizedBitmap() {
        CadView view = new CadView(RuntimeEnvironment.getApplication(), null);
        int w = view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getResources().getDisplayMetrics().heightPixels;
        // Before any layout, the canvas is sized to the display metrics. The expected string is
        // built from float values, so a display 480 pixels wide appears as 480.0.
        assertEquals("{\"width\":" + (float) w + ", \"height\":" + (float) h + "}", EngineCanvasHost.size);

        assertTrue(CadView.renderFrame(laidOut(view, 40, 30)));
        assertSame(view.bitmap, EngineRenderHost.frame);
        assertEquals(40, view.bitmap.getWidth());
        assertEquals(30, view.bitmap.getHeight());
        // a new frame is opaque black where the engine draws nothing
        assertEquals(0xFF000000, view.bitmap.getPixel(0, 0));
    }

    @Test
    public void theFrameBitmapIsKeptWhileTheSizeHoldsAndReplacedWhenItChanges() {
        CadView view = laidOut(new CadView(RuntimeEnvironment.getApplication(), null), 40, 30);
        CadView.renderFrame(view);
        Bitmap first = view.bitmap;
        CadView.renderFrame(view);
        // Rendering twice at 40 by 30 keeps the same object, so a frame at a steady size allocates
        // no new bitmap.
        assertSame(first, view.bitmap);

        CadView.renderFrame(laidOut(view, 20, 30));
        assertNotSame(first, view.bitmap);
        assertEquals(20, view.bitmap.getWidth());
    }

    @Test
    public void aViewTakenOffTheWindowAndPutBackRendersIntoANewBitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        CadView view = new CadView(activity, null);
        frame.addView(view);
        CadView.renderFrame(laidOut(view, 40, 30));
        Bitmap first = view.bitmap;
        frame.removeView(view);
        frame.addView(view);
        assertTrue(CadView.renderFrame(laidOut(view, 40, 30)));
        // After removal and re-adding, the same 40 by 30 size still gets a new bitmap, and the
        // bitmap in use must not be recycled.
        assertNotSame(first, view.bitmap);
        assertFalse(view.bitmap.isRecycled());
    }
}
