/*
 * The tests start CadCore and its screen services, then add the SDK's ADCanvasFragment for a
 * drawing file to a plain FragmentActivity and read back what the fragment built. In the first
 * test, the core host records the opened path, the fragment reports the opened state and the
 * listener receives "loaded". A tap then goes through the gesture handler to userTappedAtPoint,
 * and knobs placed on the tools host show up as an ADToolKnobTextEditor inside the tool preview.
 * The second test registers an annotations view and checks that it keeps the same parent across a
 * rendering mode change. The Listener records only load outcomes and taps.
 */
package parts.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvas2DGestureHandler;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvasFragment;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.ADCanvasFragment$ADCanvasEventListener;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Coordinates.ADCanvasCoordinatesData;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AD2DSurfaceView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADCanvasAnnotationsView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.ADToolPreviewView;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Knobs.ADToolKnobTextEditor;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADSelectionPermissions;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADMeasureToolEventData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.sdk.model.entities.FileEntity;
import com.lanvavex.core.Location.ADLocationData;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import hosts.ViewerSdkCoreHost;
import start.HostRunner;

/**
 * The SDK's canvas fragment opens a drawing file: the loader hands its path to the core, and once
 * the core has opened the document the canvas shows its surface and tool preview, a tap reaches
 * the tool and the core's text knob shows over the drawing.
 */
@RunWith(HostRunner.class)
public class SdkCanvasTest {
    @Test
    public void aDrawingFileOpensOnTheCanvasAndATapShowsTheTextKnob() throws Exception {
        // Cleared first so the path compared below can only come from this test's load.
        ViewerSdkCoreHost.LoaderHost.path = null; // the drawing the core opened last, in this sandbox
        Application app = RuntimeEnvironment.getApplication();
        CadCore.initialize(app, new HashMap<>(), "", null, null);
        // Both calls come before the fragment is created, so the core and the screen values are
        // ready when the canvas builds its views.
        AndroidGraphicsServices.initializeScreen(); // the core asks for the screen once it has started
        // The file only has to exist. The entity's path is its file URI, while the assert below
        // compares the host's recorded path with the plain drawing.getPath().
        File drawing = new File(app.getCacheDir(), "plan.dwg");
        Files.write(drawing.toPath(), "AC1032 plan".getBytes());
        FileEntity entity = new FileEntity();
        entity.name = "plan.dwg";
        entity.path = Uri.fromFile(drawing).toString();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is built in 2D rendering mode, and in that mode its first child is expected
        // to be an AD2DSurfaceView.
        ADCanvasFragment fragment = ADCanvasFragment.newInstance(entity,
                ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleDefault,
                ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D);
        List<String> events = new ArrayList<>();
        // The listener is set before the fragment is added, so callbacks fired while the fragment
        // is committed are not missed.
        fragment.setCanvasListener(new Listener(events));
        // commitNow adds the fragment at once. The idle that follows runs the load work posted to
        // the main looper before anything is checked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // the core has opened the document
        assertEquals(drawing.getPath(), ViewerSdkCoreHost.LoaderHost.path);
        assertEquals(ADDocumentLoader.ADDocumentState.ADDocumentStateOpened, fragment.getDocumentState());
        assertTrue(events.toString(), events.contains("loaded"));
        // The child order is fixed here: index 0 is the surface and index 1 is the tool preview.
        // The cast fails if that order changes.
        ViewGroup canvas = (ViewGroup) fragment.getView();
        assertTrue(canvas.getChildAt(0) instanceof AD2DSurfaceView);
        ADToolPreviewView preview = (ADToolPreviewView) canvas.getChildAt(1);
        assertTrue(shadowOf(canvas).getOnTouchListener() instanceof ADCanvas2DGestureHandler);

        // a tap reaches the tool, which has the preview drawn again with the core's knobs: its text tool's one text knob
        ViewerSdkCoreHost.ToolsHost.knobs = new ADToolKnob[]{new ADToolKnob(40, 50, 0, ADToolConstants.ADToolKnobTypes.ADToolKnobTypeEditText, "Note", true, 0, 0)};
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point (60, 70), 50 ms apart in event time, dispatched on the
        // canvas so its touch listener gets them.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 60, 70, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 60, 70, 0));
        // idleFor moves the looper clock 400 ms ahead and runs tasks scheduled within that span. A
        // plain idle would run only tasks due now, leaving delayed gesture work unrun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The listener casts each coordinate to int, so a tap at 60.0, 70.0 is recorded as "tap
        // 60,70".
        assertTrue(events.toString(), events.contains("tap 60,70"));
        ADToolKnobTextEditor knob = null;
        // The loop keeps the last text editor knob among the preview's children. null means the
        // core's knob never reached the preview.
        for (int i = 0; i < preview.getChildCount(); i++) {
            if (preview.getChildAt(i) instanceof ADToolKnobTextEditor) {
                knob = (ADToolKnobTextEditor) preview.getChildAt(i);
            }
        }
        assertNotNull(knob);
        assertEquals("Note", knob.editText().getText().toString());
    }

    @Test
    public void anAnnotationsViewStaysOverTheCanvasWhenTheRenderingModeChanges() throws Exception {
        // The host path is not cleared and the load is not checked here; this test only needs the
        // fragment's view.
        Application app = RuntimeEnvironment.getApplication();
        CadCore.initialize(app, new HashMap<>(), "", null, null);
        AndroidGraphicsServices.initializeScreen();
        File drawing = new File(app.getCacheDir(), "site.dwg");
        Files.write(drawing.toPath(), "AC1032 site".getBytes());
        FileEntity entity = new FileEntity();
        entity.name = "site.dwg";
        entity.path = Uri.fromFile(drawing).toString();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ADCanvasFragment fragment = ADCanvasFragment.newInstance(entity,
                ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleDefault,
                ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D);
        fragment.setCanvasListener(new Listener(new ArrayList<>()));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup canvas = (ViewGroup) fragment.getView();
        ADCanvasAnnotationsView notes = new ADCanvasAnnotationsView(activity);
        // Registering puts the annotations view directly into the fragment's root view, as the
        // first assertSame confirms.
        fragment.registerAnnotationsView(notes);
        assertSame(canvas, notes.getParent());

        // Switching from 2D to the default mode may rebuild the canvas's children. The second
        // assertSame shows the annotations view is still a child of the same root view.
        fragment.changeRenderingMode(ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingModeDefault,
                ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleDefault);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(canvas, notes.getParent());
    }

    /** The screen's side: what the canvas reports. */
    static final class Listener implements ADCanvasFragment$ADCanvasEventListener {
        private final List<String> events;

        Listener(List<String> events) {
            this.events = events;
        }

        /**
         * Only the two load outcomes and taps add to events. Every other callback is left empty,
         * so events holds nothing else.
         */
        public void itemLoadedSuccesfuly() { events.add("loaded"); }
        public void couldNotLoadDrawing() { events.add("could not load"); }
        public void actionsStackChanged() { }
        public void canvasSelectionDidReachMaxLimit(int limit) { }
        public void onCanvasSelectionChanged(ADSelectionPermissions permissions) { }
        public void drawingColorChanged(int colorValue) { }
        public void onLoadingProgressChanged(double progress) { }
        public void layoutChanged(String layoutName) { }
        public void onDocumentConflictDetected() { }
        public void onToolChanged(ADToolConstants.ADToolTypes type) { }
        public void imageCompressionDone(String path) { }
        public void onCoreMessageSent(String message) { }
        public void onMeasureToolUpdated(ADMeasureToolEventData event) { }
        public void onCloseDocument() { }
        public void locationUpdated(ADLocationData locationData) { }
        public void markerLocationUpdate(android.graphics.PointF p) { }
        public void geoLocationSelected(android.graphics.PointF p) { }
        public void locationError(String errorMesage) { }
        /**
         * Casting to int drops the fraction, so 60.7 would also read as 60.
         */
        public void userTappedAtPoint(float x, float y) { events.add("tap " + (int) x + "," + (int) y); }
        public void userIsTouchingCoordinate(ADCanvasCoordinatesData coordinatesData) { }
        public void toolDragFinished() { }
        public void toolLongActionStarted() { }
        public void toolLongActionFinished() { }
        public void onShowKeyboard() { }
        public void onHideKeyboard() { }
    }
}
