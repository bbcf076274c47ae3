/*
 * Reports taps to the engine through its own gesture detector, one kind per instance, chosen by
 * mode. With mode 0 it posts a double tap when the second tap lifts. With mode 1 it posts a tap
 * once the detector confirms no second tap followed. Other callbacks keep the default behaviour.
 */
package input;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evrinex.autocad.engine.generated.Event;
import com.evrinex.autocad.engine.generated.GestureFlags;
import com.evrinex.autocad.engine.generated.GestureIds;

import app.delegate.EngineBridge;

import converters.JsonConverterFactories;

import app.wrapper.TypedHolder;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener implements MotionEventHandler {
    // 0 reports double taps, 1 reports confirmed single taps.
    public final int mode;
    public final EngineBridge eventSink;
    public final TypedHolder detector;

    public TapGestureListener(Context context, EngineBridge eventSink, int mode) {
        this.mode = mode;
        this.eventSink = eventSink;
        this.detector = new TypedHolder(context, this);
    }

    @Override
    public boolean handleEvent(MotionEvent event) {
        ((GestureDetector) detector.value).onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (mode) {
            case 0:
                // onDoubleTapEvent also fires for the down and any moves of the second tap, and
                // only its up posts, so one double tap yields one event.
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    Event event = EngineBridge.buildGestureEvent(eventSink, GestureIds.SingleFingerDoubleTap, JsonConverterFactories.toFlagSet(GestureFlags.None),
                        e);

                    EngineBridge.postInputEvent(event);
                }

                return true;
            default:
                // Any other mode returns the default result and posts nothing.
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (mode) {
            case 1:
                // Fires only after the double-tap window passes with no second tap, so it lags the
                // finger lift.
                Event event = EngineBridge.buildGestureEvent(eventSink, GestureIds.Tap, JsonConverterFactories.toFlagSet(GestureFlags.None), e);
                EngineBridge.postInputEvent(event);

                return true;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
