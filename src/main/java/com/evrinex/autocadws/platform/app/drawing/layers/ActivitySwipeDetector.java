/*
 * Classifies a single touch on a view as a swipe or a click by comparing the down and up
 * positions. A horizontal or vertical movement longer than MIN_DISTANCE calls the matching
 * SwipeInterface handler. Horizontal is tested first, and vertical detection is off by default. A
 * shorter movement ends in performClick and handleClick. The position stored on ACTION_DOWN is
 * what the following ACTION_UP measures against.
 */
package com.evrinex.autocadws.platform.app.drawing.layers;

import android.view.MotionEvent;
import android.view.View;

public class ActivitySwipeDetector implements View.OnTouchListener {
    /**
     * Threshold in MotionEvent coordinate units; a delta of exactly 50 is not a swipe.
     */
    static final int MIN_DISTANCE = 50;
    private boolean handleVerticalSwipe = false;
    private boolean handleHorizontalSwipe = true;
    private float downX, downY, upX, upY;
    private SwipeInterface activity;

    public ActivitySwipeDetector(SwipeInterface activity) {
        this.activity = activity;
    }

    public void onRightToLeftSwipe(View v) {
        activity.handleOnRightToLeftSwipe(v);
    }

    public void onLeftToRightSwipe(View v) {
        activity.handleOnLeftToRightSwipe(v);
    }

    public void onTopToBottomSwipe(View v) {
        activity.handleOnTopToBottomSwipe(v);
    }

    public void onBottomToTopSwipe(View v) {
        activity.handleOnBottomToTopSwipe(v);
    }

    public void handleClick(View view, MotionEvent event) {
        activity.handleClick(view, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consume = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // Consuming the down event lets this listener receive the rest of the gesture,
                // including ACTION_UP.
                consume = true;
                break;
            }
            // A cancelled touch fires neither a swipe nor a click.
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP: {

                upX = event.getX();
                upY = event.getY();
                // Delta is down minus up, so a finger moving right gives a negative deltaX; e.g.
                // down x 300 and up x 200 give 100, a right-to-left swipe.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // horizontal swipe detection
                if (handleHorizontalSwipe && Math.abs(deltaX) > MIN_DISTANCE) {
                    // left or right
                    if (deltaX < 0) {
                        onLeftToRightSwipe(v);
                        consume = true;
                        // The break leaves the switch, so a detected swipe skips the vertical test
                        // and the click below.
                        break;
                    }
                    if (deltaX > 0) {
                        onRightToLeftSwipe(v);
                        consume = true;
                        break;
                    }
                }

                // vertical swipe detection
                if (handleVerticalSwipe && Math.abs(deltaY) > MIN_DISTANCE) {
                    // top or down
                    if (deltaY < 0) {
                        onTopToBottomSwipe(v);
                        consume = true;
                        break;
                    }
                    if (deltaY > 0) {
                        onBottomToTopSwipe(v);
                        consume = true;
                        break;
                    }
                }

                // no swipe: treat as a click
                v.performClick();
                handleClick(v, event);
                break;
            }
        }
        // Moves and any other actions return false.
        return consume;
    }
}
