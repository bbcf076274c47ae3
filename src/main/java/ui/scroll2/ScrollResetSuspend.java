/*
 * Implements eight small suspend actions over one WeightData controller in a single Function2
 * type, selected by caseIndex. invoke builds a fresh copy through create, bound to the completion
 * continuation, and runs its invokeSuspend at once with Unit. Each action checks the incoming
 * result, raises one of the controller's reset flags, then resumes the controller's waiter with
 * null, returning Unit without suspending. Indices 0, 3 and 7 (and any other value) set
 * resetUpper; 1, 2, 4, 5 and 6 set resetLower.
 */
package ui.scroll2;

import coroutine.CoroutineLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.common.NumberField;

public final class ScrollResetSuspend extends CoroutineLambda implements Function2 {
    /**
     * Valid indices are 0 to 7, and create maps any other value to 7. An instance made with 9
     * therefore yields copies indexed 7, which still set resetUpper as the original would.
     */
    public final int caseIndex;
    /**
     * The original and every copy made by create share this controller, so the flags they set land
     * on the same WeightData.
     */
    public final WeightData controller;

    public ScrollResetSuspend(WeightData weightData, Continuation continuation, int caseIndex) {
        // Arity 2 matches invoke's scope and completion arguments.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.controller = weightData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new ScrollResetSuspend(controller, continuation, 0);
            case 1:
                return new ScrollResetSuspend(controller, continuation, 1);
            case 2:
                return new ScrollResetSuspend(controller, continuation, 2);
            case 3:
                return new ScrollResetSuspend(controller, continuation, 3);
            case 4:
                return new ScrollResetSuspend(controller, continuation, 4);
            case 5:
                return new ScrollResetSuspend(controller, continuation, 5);
            case 6:
                return new ScrollResetSuspend(controller, continuation, 6);
            default:
                return new ScrollResetSuspend(controller, continuation, 7);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = caseIndex;
        // Both casts run before the switch, so a wrong scope or continuation type fails with
        // ClassCastException for every index.
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        Continuation continuation = (Continuation)completion;
        switch (i) {
            case 0: {
                // The copy, not this instance, runs the action, leaving this one reusable. Its
                // return value is dropped in favour of Unit, which every invokeSuspend branch also
                // returns.
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
            // Reached for index 7 and for any index outside 0 to 6; create has already turned such
            // indices into 7 for the copy.
            default: {
                ScrollResetSuspend resetSuspend = (ScrollResetSuspend)this.create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                resetSuspend.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        // Every branch writes to this controller and calls its waiter, so both must be non-null or
        // a NullPointerException follows.
        WeightData weightData = controller;
        switch (i) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result rethrows here, before any flag changes or the waiter is resumed.
                NumberField.throwIfFailed(result);
                // The flag is set before resuming, so whatever continues from the waiter already
                // sees resetUpper as true.
                weightData.resetUpper = true;
                weightData.waiter.resume(null);
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                // Same order as case 0, but for resetLower; cases 2, 4, 5 and 6 repeat this branch
                // exactly.
                weightData.resetLower = true;
                weightData.waiter.resume(null);
                return unit;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                weightData.resetLower = true;
                weightData.waiter.resume(null);
                return unit;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                // Identical to case 0: the upper flag is raised, then the waiter resumes.
                weightData.resetUpper = true;
                weightData.waiter.resume(null);
                return unit;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                weightData.resetLower = true;
                weightData.waiter.resume(null);
                return unit;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                weightData.resetLower = true;
                weightData.waiter.resume(null);
                return unit;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                weightData.resetLower = true;
                weightData.waiter.resume(null);
                return unit;
            }
            // Covers 7 and any other index; like cases 0 and 3, it sets resetUpper.
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                weightData.resetUpper = true;
                weightData.waiter.resume(null);
                return unit;
            }
        }
    }
}
