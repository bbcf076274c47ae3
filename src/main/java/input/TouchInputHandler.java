/*
 * Receives a view's touch, hover and generic-motion events and routes each by the tool type of its
 * first pointer. Stylus events go to the stylus listener, mouse events to the mouse handler, and
 * all others to four gesture handlers in turn. For that last group, a main-thread timeout of the
 * system long-press length is armed on touch-down and cancelled on up or cancel. If it runs, the
 * long-press and multi-touch listeners are notified, and they either start a hold or end a touch
 * that has not scrolled.
 */
package input;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.collections.CollectionsKt;

import app.delegate.EngineBridge;

import java.util.LinkedHashSet;
import java.util.List;

public final class TouchInputHandler implements View.OnTouchListener, View.OnHoverListener, View.OnGenericMotionListener, Runnable {
    public final Handler handler;
    public final StylusEventListener hoverHandler;
    public final List<MotionEventHandler> gestureHandlers;
    public final MouseEventHandler mouseHandler;
    public final LinkedHashSet<PendingTimeoutCallback> timeoutListeners;

    public TouchInputHandler(Context context, EngineBridge eventSink) {
        LongPressGestureListener longPressListener = new LongPressGestureListener(context, eventSink);
        MultiTouchGestureListener multiTouchListener = new MultiTouchGestureListener(context, eventSink);
        // Bound to the main looper, so run and the listeners it calls execute on the UI thread
        // alongside touch dispatch.
        this.handler = new Handler(Looper.getMainLooper());
        this.hoverHandler = new StylusEventListener();
        this.mouseHandler = new MouseEventHandler();
        // The mouse sets are assigned here, before the first mouse move can read them.
        this.mouseHandler.pressedButtons = new LinkedHashSet<>();
        this.mouseHandler.changedButtons = new LinkedHashSet<>();
        this.timeoutListeners = new LinkedHashSet<>();
        // Each handler owns its detector, and each gets every finger event in this order:
        // confirmed tap, double tap, long press, multi-touch.
        this.gestureHandlers = CollectionsKt.listOf(new MotionEventHandler[]{
            new TapGestureListener(context, eventSink, 1),
            new TapGestureListener(context, eventSink, 0),
            longPressListener,
            multiTouchListener
        });
        // Insertion order in the LinkedHashSet fixes the timeout order: long press first, then
        // multi-touch.
        this.timeoutListeners.add(longPressListener);
        this.timeoutListeners.add(multiTouchListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Events with no pointers are consumed without any handling.
        if (ev.getPointerCount() > 0) {
            int toolType = ev.getToolType(0);

            switch (toolType) {
                case MotionEvent.TOOL_TYPE_STYLUS:
                    hoverHandler.handleEvent(ev);
                    // A stylus touch leaves the switch and is consumed; it reaches no gesture
                    // handler and arms no timeout.
                    break;
                case MotionEvent.TOOL_TYPE_MOUSE:
                    mouseHandler.handleEvent(ev);
                    return true;
                default:
                    switch (ev.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // Arms the timeout to fire after ViewConfiguration's long-press
                            // timeout, unless an up or cancel removes it first.
                            handler.postDelayed(this, ViewConfiguration.getLongPressTimeout());
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            handler.removeCallbacks(this);
                            break;
                    }

                    for (MotionEventHandler handler : gestureHandlers) {
                        handler.handleEvent(ev);
                    }
            }
        }

        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent ev) {
        // Only stylus hovers are consumed; other hovers return false, leaving them to the view's
        // default handling.
        if (ev.getPointerCount() > 0 && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            hoverHandler.handleEvent(ev);
            return true;
        }

        return false;
    }

    @Override
    public boolean onGenericMotion(View v, MotionEvent ev) {
        // Mouse wheel scrolls and hover moves reach the mouse handler through this path rather
        // than through onTouch.
        if (ev.getPointerCount() > 0 && ev.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) {
            mouseHandler.handleEvent(ev);
            return true;
        }

        return false;
    }

    @Override
    public void run() {
        // Clears any other queued run of this callback before notifying.
        handler.removeCallbacks(this);

        for (PendingTimeoutCallback callback : timeoutListeners) {
            callback.onPendingTimeout();
        }
    }
}
