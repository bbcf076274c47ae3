package parts.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.evrinex.autocadws.R;
import hosts.EngineCanvasHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import servers.DataManagementServer;
import start.HostRunner;
import start.LoopbackHost;

/** Touches on the canvas of a drawing opened from a storage's folder reach the engine as its gesture events. */
@RunWith(HostRunner.class)
public class CanvasGestureTest {
    /**
     * Set once the cad view is shown; touch dispatches to it.
     */
    private View canvas;
    /**
     * Down time of the current gesture, shared by all events until the next ACTION_DOWN, as
     * MotionEvent expects.
     */
    private long down;
    /**
     * Scale of the last drained event, left for the pinch check.
     */
    private float lastScale;

    /**
     * xy holds x,y pairs, one per pointer, so (100,100,200,200) makes two fingers with ids 0 and
     * 1.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // Only a new gesture resets the down time; moves and pointer changes keep it.
        if (action == MotionEvent.ACTION_DOWN) {
            down = SystemClock.uptimeMillis();
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        // Idling 20 ms lets handlers posted by the touch run before the next event or check.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The gesture events posted since the last call, as "id/flags" (flags 1 begin, 0 update, 4 end). */
    private List<String> posted() {
        List<String> gestures = new ArrayList<>();
        // Each captured argument string is engine JSON, with the gesture under e.data.
        for (String args : EngineCanvasHost.posted) {
            com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(args).getAsJsonObject()
                    .getAsJsonObject("e").getAsJsonObject("data");
            gestures.add(data.get("id").getAsInt() + "/" + data.get("gestureFlags").getAsInt());
            // Overwritten on every event, so after draining it holds the scale of the last one.
            lastScale = data.get("scale").getAsFloat();
        }
        EngineCanvasHost.posted.clear();
        return gestures;
    }

    @Test
    public void tapLongPressPinchAndDragReachTheEngine() {
        FileManagerRun run = new FileManagerRun();
        try {
            LoopbackHost.INSTANCE.services.drawings.addDrawing(DataManagementServer.ROOT_ID, "site.dwg", new byte[] {1});
            run.click(R.id.name, "Drawings");
            run.click(R.id.name, "site.dwg");
            FileManagerRun.waitFor(() -> run.root().findViewById(R.id.cadView) != null && run.root().findViewById(R.id.cadView).isShown());
            canvas = run.root().findViewById(R.id.cadView);
            EngineCanvasHost.posted.clear();
            touch(MotionEvent.ACTION_DOWN, 100, 100);
            touch(MotionEvent.ACTION_UP, 100, 100);
            // A single tap is reported only after the double-tap timeout passes without a second
            // tap.
            ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout(), java.util.concurrent.TimeUnit.MILLISECONDS);
            // Tap (8), once the double-tap time has passed.
            assertEquals(List.of("8/0"), posted());

            touch(MotionEvent.ACTION_DOWN, 100, 100);
            ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), java.util.concurrent.TimeUnit.MILLISECONDS);
            touch(MotionEvent.ACTION_UP, 100, 100);
            // Press and hold (4): begin when the long-press time runs out, end on up.
            assertEquals(List.of("4/1", "4/4"), posted());

            touch(MotionEvent.ACTION_DOWN, 100, 100);
            touch(MotionEvent.ACTION_MOVE, 200, 150);
            touch(MotionEvent.ACTION_MOVE, 300, 200);
            touch(MotionEvent.ACTION_UP, 300, 200);
            // Single-finger drag (7): begin, two updates, end.
            assertEquals(List.of("7/1", "7/0", "7/0", "7/4"), posted());

            touch(MotionEvent.ACTION_DOWN, 100, 100);
            // The pointer index goes in the action's upper bits; index 1 marks the second finger
            // landing.
            touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 200);
            touch(MotionEvent.ACTION_MOVE, 100, 100, 400, 400);
            touch(MotionEvent.ACTION_MOVE, 100, 100, 600, 600);
            touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 600, 600);
            touch(MotionEvent.ACTION_UP, 100, 100);
            // Two-finger drag (1) with its scale; lifting one finger goes on as a single-finger drag.
            assertEquals(List.of("1/1", "1/0", "1/0", "7/1", "7/4", "1/4"), posted());
            // The finger span grows from about 141 to about 707 pixels, roughly five-fold, so the
            // last event's scale is expected to be above 1.5.
            assertTrue(lastScale > 1.5f);
        } finally {
            run.close();
        }
    }
}
