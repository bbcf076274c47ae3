/*
 * Wraps one lambda so it can be registered as an androidx Observer, with variant recording which
 * of five lambda types the stored object must have: 0, 1 and 3 mean DispatchLambda, 2 and 4
 * SwitchLambda, 5 to 7 EventDispatchLambda, 8 SketchCallback and any other value MotionLambda.
 * Each of a, onChanged, equals and hashCode switches on that variant, casts the stored lambda and
 * works on it. Equality and hashing both go to the lambda, so two adapters holding equal lambdas
 * compare equal and hash alike.
 */
package ui.canvas.animation;

import androidx.lifecycle.Observer;

import app.di.SwitchLambda;
import app.dispatch2.EventDispatchLambda;
import app.request.DispatchLambda;
import app.sketch.colors.SketchCallback;
import app.ui.motion.MotionLambda;

import kotlin.jvm.functions.Function1;

import app.checks.f_2;
import kotlin.jvm.internal.Lambda;

/**
 * Observer that forwards each value to the wrapped lambda; the variant selects the lambda's type.
 */
public final class CallbackAdapter implements Observer, f_2 {
    /**
     * Read by every method; the constructor does not compare it with the lambda's type, so a
     * mismatch shows up only as a ClassCastException when a method first casts
     */
    public final int variant;
    /**
     * Stored under the common Lambda type; each use recovers the concrete type by a cast chosen by
     * variant
     */
    public final Lambda function;

    public CallbackAdapter(Lambda function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final kotlin.Function a() {
        // Every branch returns the same stored object; the cast only asserts the type the variant
        // implies
        switch (this.variant) {
            case 0:
                return (DispatchLambda) this.function;
            case 1:
                return (DispatchLambda) this.function;
            case 2:
                return (SwitchLambda) this.function;
            case 3:
                return (DispatchLambda) this.function;
            case 4:
                return (SwitchLambda) this.function;
            case 5:
                return (EventDispatchLambda) this.function;
            case 6:
                return (EventDispatchLambda) this.function;
            case 7:
                return (EventDispatchLambda) this.function;
            case 8:
                return (SketchCallback) this.function;
            default:
                // Any variant above 8 or below 0 lands here
                return (MotionLambda) this.function;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        // The observed value goes to invoke unchanged, and whatever invoke returns is dropped
        switch (this.variant) {
            case 0:
                ((DispatchLambda) this.function).invoke(t);
                return;
            case 1:
                ((DispatchLambda) this.function).invoke(t);
                return;
            case 2:
                ((SwitchLambda) this.function).invoke(t);
                return;
            case 3:
                ((DispatchLambda) this.function).invoke(t);
                return;
            case 4:
                ((SwitchLambda) this.function).invoke(t);
                return;
            case 5:
                ((EventDispatchLambda) this.function).invoke(t);
                return;
            case 6:
                ((EventDispatchLambda) this.function).invoke(t);
                return;
            case 7:
                ((EventDispatchLambda) this.function).invoke(t);
                return;
            case 8:
                ((SketchCallback) this.function).invoke(t);
                return;
            default:
                ((MotionLambda) this.function).invoke(t);
                return;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Another object is equal only if it implements both Observer and f_2 and the stored
        // lambda equals what its a returns; variant is never compared, so adapters with different
        // variants but equal lambdas are equal
        switch (this.variant) {
            case 0:
                // For another CallbackAdapter, a returns its stored lambda, so this reduces to
                // comparing the two lambdas
                return other instanceof Observer && other instanceof f_2 ? ((DispatchLambda) this.function).equals(((f_2) other).a()) : false;
            case 1:
                return other instanceof Observer && other instanceof f_2 ? ((DispatchLambda) this.function).equals(((f_2) other).a()) : false;
            case 2:
                return other instanceof Observer && other instanceof f_2 ? ((SwitchLambda) this.function).equals(((f_2) other).a()) : false;
            case 3:
                return other instanceof Observer && other instanceof f_2 ? ((DispatchLambda) this.function).equals(((f_2) other).a()) : false;
            case 4:
                return other instanceof Observer && other instanceof f_2 ? ((SwitchLambda) this.function).equals(((f_2) other).a()) : false;
            case 5:
                return other instanceof Observer && other instanceof f_2 ? ((EventDispatchLambda) this.function).equals(((f_2) other).a()) : false;
            case 6:
                return other instanceof Observer && other instanceof f_2 ? ((EventDispatchLambda) this.function).equals(((f_2) other).a()) : false;
            case 7:
                return other instanceof Observer && other instanceof f_2 ? ((EventDispatchLambda) this.function).equals(((f_2) other).a()) : false;
            case 8:
                return other instanceof Observer && other instanceof f_2 ? ((SketchCallback) this.function).equals(((f_2) other).a()) : false;
            default:
                return other instanceof Observer && other instanceof f_2 ? ((MotionLambda) this.function).equals(((f_2) other).a()) : false;
        }
    }

    @Override
    public final int hashCode() {
        // Using the lambda's own hash keeps adapters that are equal through their lambdas on the
        // same hash code
        switch (this.variant) {
            case 0:
                return ((DispatchLambda) this.function).hashCode();
            case 1:
                return ((DispatchLambda) this.function).hashCode();
            case 2:
                return ((SwitchLambda) this.function).hashCode();
            case 3:
                return ((DispatchLambda) this.function).hashCode();
            case 4:
                return ((SwitchLambda) this.function).hashCode();
            case 5:
                return ((EventDispatchLambda) this.function).hashCode();
            case 6:
                return ((EventDispatchLambda) this.function).hashCode();
            case 7:
                return ((EventDispatchLambda) this.function).hashCode();
            case 8:
                return ((SketchCallback) this.function).hashCode();
            default:
                return ((MotionLambda) this.function).hashCode();
        }
    }
}
