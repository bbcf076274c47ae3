/*
 * Turns each Android MotionEvent into a single-pointer stylus Event for the drawing engine, posts
 * it to Canvas and always reports the event as handled. The masked action picks the engine event
 * type and a flag. Pressure is scaled to an integer, and only the first pointer's x and y are
 * sent.
 */
package input;

import android.view.MotionEvent;

import kotlin.collections.SetsKt;

import com.evrinex.autocad.engine.generated.Canvas;
import com.evrinex.autocad.engine.generated.Event;
import com.evrinex.autocad.engine.generated.EventType;
import com.evrinex.autocad.engine.generated.InputEventPointerEventData;
import com.evrinex.autocad.engine.generated.PointerDeviceType;
import com.evrinex.autocad.engine.generated.PointerEventData;
import com.evrinex.autocad.engine.generated.PointerState;
import com.evrinex.autocad.engine.generated.PointerStateFlags;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StylusEventListener implements MotionEventHandler {
    @Override
    public final boolean handleEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Engine event type and flag for each masked action
        Pair pair = actionMasked != 0 ? actionMasked != 1 ? actionMasked != 2 ? actionMasked != 3 ? actionMasked != 7 ? actionMasked != 9 ? actionMasked != 10 ? new Pair(EventType.PointerUpdate, Boolean.TRUE) : new Pair(EventType.PointerUp, Boolean.FALSE) : new Pair(EventType.PointerDown, Boolean.FALSE) : new Pair(EventType.PointerUpdate, Boolean.FALSE) : new Pair(EventType.PointerUp, Boolean.TRUE) : new Pair(EventType.PointerUpdate, Boolean.TRUE) : new Pair(EventType.PointerUp, Boolean.TRUE) : new Pair(EventType.PointerDown, Boolean.TRUE);
        EventType eventType = (EventType) pair.getFirst();
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        // Pressure is scaled and truncated, so 0.456 becomes 45 and 1.0 becomes 100.
        PointerState pointerState = new PointerState((int) (motionEvent.getPressure() * 100), 0, 0, 0, false, pq.d_2.x(PointerStateFlags.None));
        Event event = new Event(eventType, InputEventPointerEventData.box_impl(InputEventPointerEventData.constructor_impl(new PointerEventData(1, PointerDeviceType.Stylus, motionEvent.getX(), motionEvent.getY(), SetsKt.emptySet(), SetsKt.emptySet(), SetsKt.emptySet(), booleanValue, pointerState))));
        av.c_2.a.e("Stylus event: " + event, new Object[0]);
        Canvas.INSTANCE.postInput(event);
        return true;
    }
}
