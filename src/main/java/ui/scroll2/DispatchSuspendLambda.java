/*
 * Implements three suspendable callbacks in one class, chosen by caseIndex. Index 0 takes a
 * CoroutineScope and a PackedValue, 1 takes a CoroutineScope and a Number, and any other index
 * takes a WeightData and a PackedValue. Each invoke casts its arguments, builds a fresh instance
 * with the same index bound to the completion continuation, and runs that instance's invokeSuspend
 * at once. invokeSuspend only checks the incoming result and returns Unit, so no branch suspends.
 */
package ui.scroll2;

import app.common.NumberField;
import app.units.PackedValue;

import coroutine.CoroutineLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchSuspendLambda extends CoroutineLambda implements Function3 {
    public final int caseIndex;

    /**
     * arity is handed to the base class; every instance that invoke creates passes 3, matching the
     * three-argument invoke.
     */
    public DispatchSuspendLambda(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object completion) {
        // A wrong argument type for the selected case fails with ClassCastException before any
        // instance is created.
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                long packedValue = ((PackedValue) value).packedValue;
                Continuation continuation = (Continuation) completion;
                // The new instance carries the caller's continuation, so this instance is never
                // tied to one call and can be invoked repeatedly.
                DispatchSuspendLambda dispatchSuspendLambda = new DispatchSuspendLambda(3, continuation, 0);
                Unit unit = Unit.INSTANCE;
                // The value from invokeSuspend is dropped and Unit is returned directly, which
                // matches what every invokeSuspend branch returns.
                dispatchSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                ((Number) value).floatValue();
                Continuation continuation = (Continuation) completion;
                DispatchSuspendLambda dispatchSuspendLambda = new DispatchSuspendLambda(3, continuation, 1);
                Unit unit = Unit.INSTANCE;
                dispatchSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            // Covers caseIndex 2 and any other value besides 0 and 1.
            default: {
                WeightData weightData = (WeightData) receiver;
                long packedValue = ((PackedValue) value).packedValue;
                Continuation continuation = (Continuation) completion;
                DispatchSuspendLambda dispatchSuspendLambda = new DispatchSuspendLambda(3, continuation, 2);
                Unit unit = Unit.INSTANCE;
                dispatchSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure carried in result propagates from throwIfFailed; otherwise the branch
                // finishes with Unit.
                NumberField.throwIfFailed(result);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                NumberField.throwIfFailed(result);
                return Unit.INSTANCE;
            }
        }
    }
}
