/*
 * Drives the SDK's GL canvas fragment end to end inside a Robolectric activity, with the core's
 * host callbacks recorded in static fields of ViewerSdkCoreHost. The core and screen are set up
 * first, then the fragment is inflated as a layout tag and its loader is asked to open a small
 * file written to the cache. The test polls until the host records the path the core opened, then
 * taps the canvas and feeds the controller one knob through reflection. Listener collects the
 * loader's callbacks, and every assertion failure prints them.
 */
package parts.viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Document.ConflictMetaData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADCanvasToolData;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.CadCanvas;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.CadView2D;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.CanvasController;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.CanvasFragment;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.FileLoaderFragment;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob;
import com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.KeyboardView;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;
import com.evrinex.sdk.model.entities.FileEntity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * The SDK's GL canvas fragment, declared in a layout as a host declares it, opens a drawing file:
 * its loader copies the file and hands it to the core, the canvas comes up on the document the core
 * opens, a tap reaches the core's gesture handler and an accurate-edit knob brings up the keyboard.
 */
@RunWith(HostRunner.class)
public class SdkGLCanvasTest {
    @Test
    public void aDrawingFileOpensOnTheGLCanvasWithGesturesAndKnobs() throws Exception {
        // Both host fields are static and later waits and asserts read them, so they must start
        // empty.
        ViewerSdkCoreHost.LoaderHost.path = null; // the drawing the core opened last, in this sandbox
        ViewerSdkCoreHost.GesturesHost.taps.clear();
        Application app = RuntimeEnvironment.getApplication();
        // The core is initialized before any fragment exists, because the fragment's loader hands
        // the drawing to this core.
        CadCore.initialize(app, new HashMap<>(), "", null, null);
        AndroidGraphicsServices.initializeScreen(); // the core asks for the screen once it has started
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // the fragment as a layout's <fragment> tag declares it: it adds its loader in onCreate
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.name, CanvasFragment.class.getName())
                .addAttribute(android.R.attr.tag, "canvas").build();
        // Passing the tag name "fragment" to onCreateView makes the fragment manager inflate and
        // attach CanvasFragment under the tag "canvas", as layout inflation would.
        root.addView(activity.onCreateView(root, "fragment", activity, attrs));
        CanvasFragment canvas = (CanvasFragment) activity.getSupportFragmentManager().findFragmentByTag("canvas");
        // Finding the loader by its TAG shows the canvas fragment added it while being created.
        FileLoaderFragment loader = (FileLoaderFragment) activity.getSupportFragmentManager().findFragmentByTag(FileLoaderFragment.TAG);
        assertNotNull(loader);

        File drawing = new File(activity.getCacheDir(), "plan.dwg");
        // The bytes are arbitrary; the check below only compares them with the copy the core
        // receives.
        byte[] content = "AC1032 plan".getBytes();
        Files.write(drawing.toPath(), content);
        List<String> events = new ArrayList<>();
        Listener listener = new Listener(events);
        canvas.loadDrawingFromPath(Uri.fromFile(drawing), listener);
        // The deadline is 10_000_000_000 ns, which is 10 s from now.
        long end = System.nanoTime() + 10_000_000_000L;
        // Each pass sleeps so the copy off the main thread can advance, then runs pending
        // main-looper messages; it stops once the host records a path or time runs out.
        while (ViewerSdkCoreHost.LoaderHost.path == null && System.nanoTime() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the core was not asked to open the drawing: " + events, ViewerSdkCoreHost.LoaderHost.path);
        // The core must have been given a file with exactly the written bytes.
        assertArrayEquals(content, Files.readAllBytes(new File(ViewerSdkCoreHost.LoaderHost.path).toPath()));

        // the core has opened the document: the canvas sets up its GL view and gestures on it
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup view = (ViewGroup) canvas.getView();
        // The GL view has to be the canvas view's first child.
        assertTrue(view.getChildAt(0) instanceof CadView2D);
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart, so together they form one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 60, 0));
        // Advancing the paused main looper by 400 ms lets delayed gesture messages run before the
        // recorded taps are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Exactly one tap, at (50, 60), must have reached the core.
        assertEquals("[50,60]", ViewerSdkCoreHost.GesturesHost.taps.toString());

        // the core draws an accurate-edit knob; editing it brings up the keyboard
        Field opened = FileLoaderFragment.class.getDeclaredField("mCadCanvas");
        // The loader keeps the opened canvas in a private field, so reflection is the only way
        // here to reach its controller.
        opened.setAccessible(true);
        CanvasController controller = ((CadCanvas) opened.get(loader)).canvasController();
        // updateScene is not public, so it is invoked reflectively with one knob and an empty
        // tool-data array.
        Method scene = CanvasController.class.getDeclaredMethod("updateScene", ADToolKnob[].class, ADCanvasToolData[].class);
        scene.setAccessible(true);
        ADToolKnob knob = new ADToolKnob(30, 40, 0, ADToolConstants.ADToolKnobTypes.ADToolKnobTypeAccurateEdit, "12.5", true, -1, 0);
        scene.invoke(controller, new ADToolKnob[]{knob}, new ADCanvasToolData[0]);
        shadowOf(Looper.getMainLooper()).idle();
        EditKnob edit = null;
        KeyboardView keyboard = null;
        // Every child is scanned, and a later match replaces an earlier one of the same kind.
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditKnob) {
                edit = (EditKnob) view.getChildAt(i);
            } else if (view.getChildAt(i) instanceof KeyboardView) {
                keyboard = (KeyboardView) view.getChildAt(i);
            }
        }
        assertNotNull(edit);
        assertNotNull(keyboard);
        EditText value = edit.findViewById(com.evrinex.autocad360.cadviewer.R.id.mainEditText);
        assertEquals("12.5", value.getText().toString());
        // A disabled view does not take focus, so the field is enabled before focus is requested.
        value.setEnabled(true);
        value.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // The run must end with no listener events at all, "loaded" included, and the message
        // lists any events that arrived.
        assertTrue(events.toString(), events.isEmpty());
    }

    /** The screen's side: what the canvas reports. */
    static final class Listener implements FileLoaderFragment.CanvasEventListener {
        /**
         * This list is owned by the test, which reads it in its assertion messages.
         */
        private final List<String> events;

        Listener(List<String> events) {
            this.events = events;
        }

        public void onDrawingLoaded(FileEntity file, CadCanvas canvas) { events.add("loaded"); }
        public void onDrawingLoadingFailed(FileEntity file, FileLoaderFragment.FileLoaderError error, String message) { events.add("failed " + error + " " + message); }
        /**
         * Progress is ignored, so only discrete outcomes appear in the list.
         */
        public void onDrawingLoadingProgressChanged(double progress) { }
        public void onConflictDetected(ConflictMetaData conflict) { events.add("conflict"); }
        public void onDrawingClosed() { events.add("closed"); }
    }
}
