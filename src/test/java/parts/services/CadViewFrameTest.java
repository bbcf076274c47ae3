package parts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import com.evrinex.autocad.cadcanvas.view.CadView;
import com.evrinex.autocad.engine.CadEngine;

import hosts.EngineCanvasHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The drawing view sizes the engine's canvas and has the engine render into a frame bitmap of its size. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the view's package instrumented): the engine's singletons keep the shadows of the
// test that first makes them.
@Config(application = Application.class, shadows = CadViewFrameTest.RenderSide.class,
        instrumentedPackages = "com.evrinex.autocad.cadcanvas")
public class CadViewFrameTest {
    /** Plays the engine's renderer: keeps the bitmap it is given and the pixel it found there. */
    @Implements(CadEngine.class)
    public static class RenderSide {
        static Bitmap target;
        static int pixel;

        @Implementation
        protected boolean jniRender(Bitmap bitmap, boolean useCurrentContext) {
            target = bitmap;
            pixel = bitmap.getPixel(0, 0);
            return true;
        }
    }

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
        assertEquals("{\"width\":" + (float) w + ", \"height\":" + (float) h + "}", EngineCanvasHost.size);

        assertTrue(CadView.renderFrame(laidOut(view, 40, 30)));
        assertSame(view.bitmap, RenderSide.target);
        assertEquals(40, view.bitmap.getWidth());
        assertEquals(30, view.bitmap.getHeight());
        assertEquals(0xFF000000, RenderSide.pixel);
    }

    @Test
    public void theFrameBitmapIsKeptWhileTheSizeHoldsAndReplacedWhenItChanges() {
        CadView view = laidOut(new CadView(RuntimeEnvironment.getApplication(), null), 40, 30);
        CadView.renderFrame(view);
        Bitmap first = view.bitmap;
        CadView.renderFrame(view);
        assertSame(first, view.bitmap);

        CadView.renderFrame(laidOut(view, 20, 30));
        assertNotSame(first, view.bitmap);
        assertEquals(20, view.bitmap.getWidth());
    }
}
