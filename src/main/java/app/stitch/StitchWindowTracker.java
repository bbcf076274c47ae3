/*
 * Tracks one browser window handle and reacts when that window closes. Its single instance
 * registers with the StitchBootstrap queue at class load, and it keeps its own event queue and
 * main-thread Handler for other code to use.
 */
package app.stitch;

import android.os.Handler;
import android.os.Looper;

import com.evrinex.autocad.engine.generated.StitchParamsInfo;

import app.events.EventQueue;

import imp.android.BrowserWindowHandle;

import app.sketch.colors.SketchCallback;

import app.bridge.StitchListener;

public final class StitchWindowTracker implements StitchListener
{
    public static final StitchWindowTracker INSTANCE;
    public static BrowserWindowHandle window;
    public static final EventQueue queue;
    public static final Handler mainHandler;
    public static boolean pendingClose;

    static {
        INSTANCE = new StitchWindowTracker();
        queue = new EventQueue(8, false);
        mainHandler = new Handler(Looper.getMainLooper());
        StitchBootstrap.queue.register(StitchWindowTracker.INSTANCE);
    }

    @Override
    public void onParamsReceived(final StitchParamsInfo stitchParamsInfo) {
    }

    @Override
    public void onWindowClosed(final long n) {
        final BrowserWindowHandle window;
        // Closes of any other handle id are ignored. The field is cleared before dispatch, so
        // listeners already see no tracked window.
        if ((window = StitchWindowTracker.window) != null && window.getHandleId() == n) {
            StitchWindowTracker.window = null;
            StitchWindowTracker.queue.dispatch(new SketchCallback(7, this));
        }
    }
}
