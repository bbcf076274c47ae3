package input;

import android.view.MotionEvent;

/**
 * One of the canvas's input handlers: takes a motion event and tells whether it consumed it.
 */
public interface MotionEventHandler {
    boolean handleEvent(MotionEvent event);
}
