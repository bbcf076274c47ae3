/*
 * Supplies scroll-input behaviour on top of GetItemTask. awaitInput runs a gesture block through
 * gestureState's InputDispatcher under InputKind.UserInput. dispatchLower and dispatchUpper launch
 * a ScrollDispatchLambda on getScope() for a packed value, but only while attached and only when
 * the matching bound function differs from its GetChildrenTask default. isRunning reports the
 * running field.
 */
package ui.scroll2;

import kotlin.jvm.internal.Intrinsics;
import app.drawing.open.DrawingOpenContinuation;
import app.gesture.GestureSession;
import app.input.InputDispatcher;
import app.priority.InputKind;
import app.scroll.ScrollSettings;
import app.session2.SessionLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScrollBehaviorImpl extends GetItemTask {
    public GestureSession gestureState;
    public boolean running;
    public ViewModelHost scrollParams;
    public boolean animating;
    public Function3 upperBound;
    public Function3 lowerBound;

    public ScrollBehaviorImpl(Function1 canDrag, boolean enabled, ScrollSettings scrollSettings, ViewModelHost viewModelHost) {
        super(canDrag, enabled, scrollSettings, viewModelHost);
    }

    @Override
    public final Object awaitInput(ScrollScope scrollScope, ScrollScope completion) {
        GestureSession gestureSession = this.gestureState;
        DrawingOpenContinuation block = new DrawingOpenContinuation(scrollScope, this, null, 18);
        // gestureState must be set and its dispatcher must be an InputDispatcher; otherwise this
        // throws NullPointerException or ClassCastException.
        InputDispatcher inputDispatcher = (InputDispatcher) gestureSession.dispatcher;
        SessionLambda sessionLambda = new SessionLambda(gestureSession, block, null);
        Object obj = inputDispatcher.dispatch(InputKind.UserInput, sessionLambda, completion);
        // The suspended marker is passed up unchanged so the caller suspends too; any completed
        // result is reduced to Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final void dispatchLower(long packedValue) {
        // While lowerBound still equals GetChildrenTask.LOWER_BOUND, or the node is detached,
        // nothing is launched.
        if (isAttached && !Intrinsics.areEqual(lowerBound, GetChildrenTask.LOWER_BOUND)) {
            // The only difference from dispatchUpper is the bound checked and the last
            // ScrollDispatchLambda argument, 0 here and 1 there.
            bp.f0_2.w(getScope(), null, 0, new ScrollDispatchLambda(this, packedValue, null, 0), 3);
        }
    }

    @Override
    public final void dispatchUpper(long packedValue) {
        if (isAttached && !Intrinsics.areEqual(upperBound, GetChildrenTask.UPPER_BOUND)) {
            bp.f0_2.w(getScope(), null, 0, new ScrollDispatchLambda(this, packedValue, null, 1), 3);
        }
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }
}
