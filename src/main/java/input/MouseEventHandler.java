/*
 * Translates mouse motion events into engine pointer and wheel events. Two button sets persist
 * between calls: pressedButtons, reported as held, and changedButtons, the button changed by the
 * last press or release. Moves report both sets as they stand, while presses and releases rewrite
 * the sets first. Hover moves and wheel scrolls send empty sets. The method returns true for
 * handled pointer actions and false for wheel events and every other action.
 */
package input;

import android.view.MotionEvent;

import kotlin.collections.SetsKt;

import com.evrinex.autocad.engine.generated.Canvas;
import com.evrinex.autocad.engine.generated.Event;
import com.evrinex.autocad.engine.generated.EventType;
import com.evrinex.autocad.engine.generated.InputEventMouseWheelEventData;
import com.evrinex.autocad.engine.generated.MouseButtons;
import com.evrinex.autocad.engine.generated.MouseWheelEventData;

import app.delegate.EngineBridge;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class MouseEventHandler implements MotionEventHandler {
    /**
     * Both sets start null unless set from outside; TouchInputHandler assigns empty LinkedHashSets
     * to both right after construction.
     */
    public Set<MouseButtons> pressedButtons;
    public Set<MouseButtons> changedButtons;

    @Override
    public boolean handleEvent(MotionEvent event) {
        Set noButtons = EmptySet.INSTANCE;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                EngineBridge.postMouseEvent(EventType.PointerUpdate, pressedButtons, changedButtons, event);
                break;

            case MotionEvent.ACTION_BUTTON_PRESS:
                // A button other than primary, secondary or tertiary leaves pressedButtons as it
                // was, and the event is still posted with that earlier set.
                switch (event.getActionButton()) {
                    case MotionEvent.BUTTON_PRIMARY:
                        pressedButtons = SetsKt.setOf(new MouseButtons[]{MouseButtons.Left});
                        break;
                    case MotionEvent.BUTTON_TERTIARY:
                        pressedButtons = SetsKt.setOf(new MouseButtons[]{MouseButtons.Wheel});
                        break;
                    case MotionEvent.BUTTON_SECONDARY:
                        pressedButtons = SetsKt.setOf(new MouseButtons[]{MouseButtons.Right});
                        break;
                }

                // A press reports the pressed button as both held and changed.
                changedButtons = pressedButtons;

                EngineBridge.postMouseEvent(EventType.PointerDown, pressedButtons, pressedButtons, event);
                break;

            case MotionEvent.ACTION_BUTTON_RELEASE:
                switch (event.getActionButton()) {
                    case MotionEvent.BUTTON_PRIMARY:
                        changedButtons = SetsKt.setOf(new MouseButtons[]{MouseButtons.Left});
                        break;
                    case MotionEvent.BUTTON_TERTIARY:
                        changedButtons = SetsKt.setOf(new MouseButtons[]{MouseButtons.Wheel});
                        break;
                    case MotionEvent.BUTTON_SECONDARY:
                        changedButtons = SetsKt.setOf(new MouseButtons[]{MouseButtons.Right});
                        break;
                }

                // After any release the held set becomes just NoButton, regardless of other
                // buttons.
                pressedButtons = SetsKt.setOf(new MouseButtons[]{MouseButtons.NoButton});

                EngineBridge.postMouseEvent(EventType.PointerUp, pressedButtons, changedButtons, event);
                break;

            case MotionEvent.ACTION_SCROLL:
                // Only the sign of the vertical axis is kept: -2.5 gives -1, while 0.0 and any
                // positive value give 1.
                int direction = event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f ? -1 : 1;
                MouseWheelEventData wheelData = new MouseWheelEventData(
                    event.getX(),
                    event.getY(),
                    noButtons,
                    noButtons,
                    direction);

                Event inputEvent = new Event(
                    EventType.MouseWheel,
                    InputEventMouseWheelEventData.box_impl(InputEventMouseWheelEventData.constructor_impl(wheelData)));

                // Wheel events go straight to Canvas rather than through EngineBridge, and the
                // method reports false for them.
                Canvas.INSTANCE.postInput(inputEvent);
                return false;

            case MotionEvent.ACTION_HOVER_MOVE:
                EngineBridge.postMouseEvent(EventType.PointerUpdate,
                    noButtons,
                    noButtons,
                    event);
                break;

            default:
                return false;
        }

        return true;
    }
}
