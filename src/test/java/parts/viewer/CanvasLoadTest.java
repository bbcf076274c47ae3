/*
 * The tests drive the older core's canvas in three ways. One opens a drawing through
 * CanvasFragment and FileLoaderFragment inside a plain FragmentActivity, waits until the core's
 * loader host records the path it opened, then pushes scenes straight into the canvas controller
 * and checks text knobs, the measure view and touch handling. The other two check a DrawingMarker
 * after removal and CanvasView's unit conversion. The first test needs CadCore initialized before
 * the layout is set, and it idles the main looper after each step so that work posted to the main
 * thread has run before the asserts.
 */
package parts.viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.evrinex.autocadws.R;
import com.evrinex.sdk.model.entities.FileEntity;
import com.lanvavex.core.CadCore;
import com.lanvavex.core.Document.ConflictMetaData;
import com.lanvavex.core.Editing.Tools.ADCanvasToolData;
import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Editing.Tools.ADToolKnob;
import com.lanvavex.core.OpenGLCanvas.Annotation;
import com.lanvavex.core.OpenGLCanvas.Canvas2DGestureHandler;
import com.lanvavex.core.OpenGLCanvas.CadCanvas;
import com.lanvavex.core.OpenGLCanvas.CadView2D;
import com.lanvavex.core.OpenGLCanvas.CanvasFragment;
import com.lanvavex.core.OpenGLCanvas.CanvasView;
import com.lanvavex.core.OpenGLCanvas.DrawingMarker;
import com.lanvavex.core.OpenGLCanvas.FileLoaderFragment;
import com.lanvavex.core.OpenGLCanvas.Knobs.TextKnob;
import com.lanvavex.core.Preferences.ADDrawingSettings;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import hosts.ViewerCoreHost;
import start.HostRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The canvas screen opens a drawing file: the loader copies it and hands it to the core, and the
 * canvas comes up on the document the core opens, with the knobs and gestures joined to it.
 */
@RunWith(HostRunner.class)
public class CanvasLoadTest {
    @Test
    public void aDrawingFileOpensOnTheCanvasWithKnobsAndGestures() throws Exception {
        // Clearing the path first means the wait loop below can only end on an open made by this
        // test, not on one left over from an earlier test.
        ViewerCoreHost.LoaderHost.path = null; // the drawing the core opened last, in this sandbox
        // The flag is reset just before initialize so that the call below runs for this test's
        // application even if an earlier test already set it.
        CadCore.mIsInitialized = false; // a fresh process: the core starts once per process
        CadCore.initialize(RuntimeEnvironment.getApplication(), new HashMap<>(), null, null);
        // The activity is only created at this point; the layout is set before start and resume so
        // the canvas (found by id) and the loader (found by its TAG) exist once the lifecycle
        // moves on.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        activity.setContentView(R.layout.old_design_editor);
        controller.start().resume().visible();
        CanvasFragment canvas = (CanvasFragment) activity.getSupportFragmentManager().findFragmentById(R.id.canvas);
        FileLoaderFragment loader = (FileLoaderFragment) activity.getSupportFragmentManager().findFragmentByTag(FileLoaderFragment.TAG);
        // The loader must exist because its mFile and mCadCanvas fields are read later to check
        // what was opened.
        assertNotNull(loader);

        // A real file is written to the cache dir, and its bytes are kept so the file the core
        // receives can be compared with them byte for byte.
        File drawing = new File(activity.getCacheDir(), "plan.dwg");
        byte[] content = "AC1032 plan".getBytes();
        Files.write(drawing.toPath(), content);
        List<String> events = new ArrayList<>();
        // The listener writes each callback into events, and events is printed in the assert
        // messages below.
        canvas.loadDrawingFromPath(Uri.fromFile(drawing), new Listener(events));
        // The wait is capped at ten seconds (10_000_000_000 ns). Each pass sleeps 20 ms and then
        // runs the main looper, so callbacks the load posts there can move on.
        long end = System.nanoTime() + 10_000_000_000L;
        while (ViewerCoreHost.LoaderHost.path == null && System.nanoTime() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the deadline passes with no path, the message includes the recorded events, for
        // example a "failed ..." entry, to show what the load reported instead.
        assertNotNull("the core was not asked to open the drawing: " + events, ViewerCoreHost.LoaderHost.path);
        // Comparing bytes checks that the file handed to the core holds the content written above,
        // whatever path it was given.
        assertArrayEquals(content, Files.readAllBytes(new File(ViewerCoreHost.LoaderHost.path).toPath()));
        assertEquals("plan.dwg", loader.mFile.name);

        // the core has opened the document: its viewer is ready
        shadowOf(Looper.getMainLooper()).idle();
        // mCadCanvas is read from the loader only after the extra idle. A non-null value means the
        // loader was given a canvas for the opened document.
        CadCanvas cadCanvas = loader.mCadCanvas;
        assertNotNull(cadCanvas);
        CanvasView view = canvas.mCanvasView;
        // The GL view has to be the 2D kind, and its parent has to be the CanvasView itself.
        assertTrue(view.mGLView instanceof CadView2D);
        assertEquals(view, view.mGLView.getParent());

        // the core draws a text knob and a measure: they show over the drawing
        Method scene = cadCanvas.canvasController().getClass().getDeclaredMethod("updateScene", ADToolKnob[].class, ADCanvasToolData[].class);
        // updateScene is looked up among the controller class's declared methods by its two array
        // parameter types and opened with setAccessible, so the test can call it the way the core
        // would.
        scene.setAccessible(true);
        // Per the asserts below, an edit-text knob becomes a TextKnob child of the view, and a
        // measure with text "12.5" at (30, 40) makes the measure view visible.
        ADToolKnob knob = new ADToolKnob(10, 20, 0, ADToolConstants.ADToolKnobTypes.ADToolKnobTypeEditText, "Note", true, 0, 0);
        ADCanvasToolData measure = new ADCanvasToolData("12.5", 30, 40, 0, 0, 0);
        scene.invoke(cadCanvas.canvasController(), new ADToolKnob[]{knob}, new ADCanvasToolData[]{measure});
        shadowOf(Looper.getMainLooper()).idle();
        // The loop keeps the last TextKnob child it finds and skips every other child, such as the
        // GL view.
        TextKnob shown = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof TextKnob) {
                shown = (TextKnob) view.getChildAt(i);
            }
        }
        assertNotNull(shown);
        assertEquals(View.VISIBLE, view.mMeasureView.getVisibility());

        // a second knob joins and leaves again: the canvas shows exactly the knobs of each scene
        ADToolKnob second = new ADToolKnob(60, 20, 0, ADToolConstants.ADToolKnobTypes.ADToolKnobTypeEditText, "Width", true, 0, 0);
        // Two knobs and then one checks that each scene replaces the knobs rather than adding to
        // them: the count goes to 2 and back to 1, so the TextKnob for the second knob is removed
        // again.
        scene.invoke(cadCanvas.canvasController(), new ADToolKnob[]{knob, second}, new ADCanvasToolData[]{measure});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, textKnobs(view));
        scene.invoke(cadCanvas.canvasController(), new ADToolKnob[]{knob}, new ADCanvasToolData[]{measure});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, textKnobs(view));

        // touches on the canvas go to its gesture handler
        assertTrue(shadowOf(view).getOnTouchListener() instanceof Canvas2DGestureHandler);
        // The tap is a down and an up at (50, 60), 50 ms apart in event time. Both are dispatched
        // on the view, so they pass through the touch listener checked above.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list also shows that the whole load reported no failure, close or conflict, and
        // that onDrawingLoaded never reached this listener.
        assertTrue(events.toString(), events.isEmpty());
    }

    @Test
    public void aRemovedMarkerHasNoViewAndStaysHidden() {
        // The marker's view is put in a FrameLayout so the test can see remove() take it out of
        // its parent.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);
        ArrayList<Annotation> markers = new ArrayList<>();
        // The same markers list is handed to the marker and then gets the marker added, so
        // remove() has to drop it from that list.
        DrawingMarker marker = new DrawingMarker(view, new PointF(10, 20), DrawingMarker.CENTER, null, markers);
        markers.add(marker);

        // Calling setVisible(true) after remove must have no effect: isVisible stays false and no
        // view comes back.
        marker.remove();
        marker.setVisible(true);

        assertEquals(0, parent.getChildCount());
        assertTrue(markers.isEmpty());
        assertNull(marker.getView());
        assertFalse(marker.isVisible());
    }

    @Test
    public void aMeasureInMetresTakesTheInchFactorInInchUnits() {
        CanvasView view = new CanvasView(RuntimeEnvironment.getApplication());

        // The value 2.5 is taken as metres: 2.5 × 39.37 ≈ 98.43 inches and 2.5 × 3.281 ≈ 8.202
        // feet, each checked within 0.01.
        assertEquals(98.43, view.getConvertedValue(ADDrawingSettings.ADUnitType.ADUnitTypeEngInches, 2.5f), 0.01);
        assertEquals(8.202, view.getConvertedValue(ADDrawingSettings.ADUnitType.ADUnitTypeEngFeet, 2.5f), 0.01);
    }

    /**
     * Counts every TextKnob child of the view, giving 0 when there is none. It is used to check
     * the knob count after each scene.
     */
    private static int textKnobs(CanvasView view) {
        int count = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof TextKnob) {
                count++;
            }
        }
        return count;
    }

    /** The screen's side: what the canvas reports. */
    static final class Listener implements FileLoaderFragment.CanvasEventListener {
        /**
         * The list belongs to the test, which reads it after the load and after the tap.
         */
        private final List<String> events;

        Listener(List<String> events) {
            this.events = events;
        }

        /**
         * Progress is not recorded, so a load that only reports progress leaves events empty.
         */
        @Override
        public void onDrawingLoadingProgressChanged(double progress) {
        }

        @Override
        public void onDrawingLoadingFailed(FileEntity file, FileLoaderFragment.FileLoaderError error, String message) {
            events.add("failed " + error + " " + message);
        }

        @Override
        public void onDrawingClosed() {
            events.add("closed");
        }

        @Override
        public void onDrawingLoaded(FileEntity file, CadCanvas canvas) {
            events.add("loaded");
        }

        @Override
        public void onConflictDetected(ConflictMetaData conflict) {
            events.add("conflict");
        }
    }
}
