/*
 * Adapts a Kotlin one-argument function to an androidx.lifecycle Observer: each onChanged call
 * hands the observed value to the stored function and discards what it returns. The function is
 * held in a final Lambda field and cast back to Function1 wherever it is invoked or exposed
 * through FunctionHolder.getFunction. Identity comes from that function alone: equals asks the
 * other object's getFunction for its function, and hashCode uses the delegate's hash. As a result,
 * two wrappers around the same function are equal and hash alike even when their kind values
 * differ. Both fields are set once in the constructor and never change afterwards.
 */
package app.clicks;

import androidx.lifecycle.Observer;

import app.checks.FunctionHolder;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

// Observer adapter around a function; every kind behaves the same.
public final class FunctionWrapper implements Observer, FunctionHolder {
    /**
     * Only selects which switch branch runs in each method. It is stored exactly as given, with no
     * range check, and neither equals nor hashCode reads it, so it plays no part in identity.
     */
    public final int kind;
    /**
     * Declared as Lambda rather than Function1, so every use casts it back. Those casts cannot
     * fail, because the constructor only stores the Function1 it was given. Final and assigned
     * exactly once, in the constructor.
     */
    public final Lambda delegate;

    /**
     * function1 must at runtime also be a Lambda, or the cast throws ClassCastException.
     * Whatever the value of i, the same object is stored.
     */
    public FunctionWrapper(int i, Function1 function1) {
        // kind is assigned before the switch, so it is set on every path, including values that
        // match no case.
        this.kind = i;
        // Cases run from 1 to 29 and there is no case 0, so 0, negative numbers and anything above
        // 29 reach default. For example, i = 0 goes to default and i = 29 to its own case, and
        // both store function1 the same way.
        switch (i) {
            case 1:
                // The Lambda cast is checked here, so a function that is not a Lambda fails when
                // the wrapper is built, not on the first change. A null function1 passes the cast
                // and is stored as null.
                this.delegate = (Lambda) function1;
                return;
            case 2:
                this.delegate = (Lambda) function1;
                return;
            case 3:
                this.delegate = (Lambda) function1;
                return;
            case 4:
                this.delegate = (Lambda) function1;
                return;
            case 5:
                this.delegate = (Lambda) function1;
                return;
            case 6:
                this.delegate = (Lambda) function1;
                return;
            case 7:
                this.delegate = (Lambda) function1;
                return;
            case 8:
                this.delegate = (Lambda) function1;
                return;
            case 9:
                this.delegate = (Lambda) function1;
                return;
            case 10:
                this.delegate = (Lambda) function1;
                return;
            case 11:
                this.delegate = (Lambda) function1;
                return;
            case 12:
                this.delegate = (Lambda) function1;
                return;
            case 13:
                this.delegate = (Lambda) function1;
                return;
            case 14:
                this.delegate = (Lambda) function1;
                return;
            case 15:
                this.delegate = (Lambda) function1;
                return;
            case 16:
                this.delegate = (Lambda) function1;
                return;
            case 17:
                this.delegate = (Lambda) function1;
                return;
            case 18:
                this.delegate = (Lambda) function1;
                return;
            case 19:
                this.delegate = (Lambda) function1;
                return;
            case 20:
                this.delegate = (Lambda) function1;
                return;
            case 21:
                this.delegate = (Lambda) function1;
                return;
            case 22:
                this.delegate = (Lambda) function1;
                return;
            case 23:
                this.delegate = (Lambda) function1;
                return;
            case 24:
                this.delegate = (Lambda) function1;
                return;
            case 25:
                this.delegate = (Lambda) function1;
                return;
            case 26:
                this.delegate = (Lambda) function1;
                return;
            case 27:
                this.delegate = (Lambda) function1;
                return;
            case 28:
                this.delegate = (Lambda) function1;
                return;
            case 29:
                this.delegate = (Lambda) function1;
                return;
            default:
                this.delegate = (Lambda) function1;
                // Each branch returns right after the assignment, so no case falls through into
                // the next one.
                return;
        }
    }

    /**
     * Returns the stored delegate cast back to Function1, the same object given to the constructor.
     * Other wrappers compare their delegate against this value in equals.
     */
    @Override // app.checks.FunctionHolder
    public final Function1 getFunction() {
        // Unlike the constructor, this switch has a case 0 and stops at 28, so kind 29 falls to
        // default here. The value returned is the same on every path.
        switch (this.kind) {
            case 0:
                // The cast only undoes the Lambda typing of the field and creates no new object. A
                // stored null comes back as null.
                return (Function1) this.delegate;
            case 1:
                return (Function1) this.delegate;
            case 2:
                return (Function1) this.delegate;
            case 3:
                return (Function1) this.delegate;
            case 4:
                return (Function1) this.delegate;
            case 5:
                return (Function1) this.delegate;
            case 6:
                return (Function1) this.delegate;
            case 7:
                return (Function1) this.delegate;
            case 8:
                return (Function1) this.delegate;
            case 9:
                return (Function1) this.delegate;
            case 10:
                return (Function1) this.delegate;
            case 11:
                return (Function1) this.delegate;
            case 12:
                return (Function1) this.delegate;
            case 13:
                return (Function1) this.delegate;
            case 14:
                return (Function1) this.delegate;
            case 15:
                return (Function1) this.delegate;
            case 16:
                return (Function1) this.delegate;
            case 17:
                return (Function1) this.delegate;
            case 18:
                return (Function1) this.delegate;
            case 19:
                return (Function1) this.delegate;
            case 20:
                return (Function1) this.delegate;
            case 21:
                return (Function1) this.delegate;
            case 22:
                return (Function1) this.delegate;
            case 23:
                return (Function1) this.delegate;
            case 24:
                return (Function1) this.delegate;
            case 25:
                return (Function1) this.delegate;
            case 26:
                return (Function1) this.delegate;
            case 27:
                return (Function1) this.delegate;
            case 28:
                return (Function1) this.delegate;
            default:
                return (Function1) this.delegate;
        }
    }

    /**
     * Observer is implemented as a raw type, so values arrive as plain Object and no type check
     * happens in this class before the function is called.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value is passed through unchanged, including null, and the function's
        // return value is dropped. Anything the function throws propagates to whatever delivered
        // the change, and a null delegate makes this throw NullPointerException.
        switch (this.kind) {
            // This switch has a case 0 that the constructor lacks. Since all branches are alike,
            // that difference changes nothing.
            case 0:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 1:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 2:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 3:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 4:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 5:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 6:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 7:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 8:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 9:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 10:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 11:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 12:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 13:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 14:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 15:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 16:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 17:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 18:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 19:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 20:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 21:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 22:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 23:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 24:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 25:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 26:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 27:
                ((Function1) this.delegate).invoke(obj);
                return;
            case 28:
                ((Function1) this.delegate).invoke(obj);
                return;
            default:
                ((Function1) this.delegate).invoke(obj);
                return;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Every branch computes the same test, so the outcome depends only on the two functions
        // and never on either kind. Example: a wrapper with kind 3 and one with kind 17, both
        // built from the same function f, compare equal because f.equals(f) holds.
        switch (this.kind) {
            case 0:
                // Starting at false means that null, and any object that is not both an Observer
                // and a FunctionHolder, gives false without the delegate being touched.
                boolean equal0 = false;
                // Both interfaces are required, but the other object need not be a
                // FunctionWrapper. Any class that is both an Observer and a FunctionHolder can
                // compare equal to this one if its getFunction returns an equal function.
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    // The comparison runs one way only: this delegate's equals is applied to the
                    // other's getFunction result. Symmetry of the whole equals therefore rests on
                    // the function's own equals, and a null delegate throws NullPointerException
                    // here.
                    equal0 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal0;
            case 1:
                boolean equal1 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal1 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal1;
            case 2:
                boolean equal2 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal2 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal2;
            case 3:
                boolean equal3 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal3 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal3;
            case 4:
                boolean equal4 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal4 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal4;
            case 5:
                boolean equal5 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal5 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal5;
            case 6:
                boolean equal6 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal6 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal6;
            case 7:
                boolean equal7 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal7 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal7;
            case 8:
                boolean equal8 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal8 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal8;
            case 9:
                boolean equal9 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal9 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal9;
            case 10:
                boolean equal10 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal10 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal10;
            case 11:
                boolean equal11 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal11 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal11;
            case 12:
                boolean equal12 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal12 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal12;
            case 13:
                boolean equal13 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal13 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal13;
            case 14:
                boolean equal14 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal14 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal14;
            case 15:
                boolean equal15 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal15 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal15;
            case 16:
                boolean equal16 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal16 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal16;
            case 17:
                boolean equal17 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal17 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal17;
            case 18:
                boolean equal18 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal18 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal18;
            case 19:
                boolean equal19 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal19 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal19;
            case 20:
                boolean equal20 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal20 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal20;
            case 21:
                boolean equal21 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal21 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal21;
            case 22:
                boolean equal22 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal22 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal22;
            case 23:
                boolean equal23 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal23 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal23;
            case 24:
                boolean equal24 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal24 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal24;
            case 25:
                boolean equal25 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal25 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal25;
            case 26:
                boolean equal26 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal26 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal26;
            case 27:
                boolean equal27 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal27 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal27;
            case 28:
                boolean equal28 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equal28 = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equal28;
            // Reached for kind 29 and for every value outside 0 to 28. The test is identical to
            // the numbered cases.
            default:
                boolean equalDefault = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equalDefault = this.delegate.equals(((FunctionHolder) obj).getFunction());
                }
                return equalDefault;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash comes only from the delegate. Two FunctionWrappers that equals treats as equal
        // hold equal delegates, so they get the same hash, as the equals and hashCode contract
        // requires.
        switch (this.kind) {
            case 0:
                // kind is left out of the hash, matching equals. A set or map keyed by wrappers
                // therefore treats two wrappers of the same function as one entry, whatever their
                // kinds. A null delegate throws NullPointerException here.
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            case 14:
                return this.delegate.hashCode();
            case 15:
                return this.delegate.hashCode();
            case 16:
                return this.delegate.hashCode();
            case 17:
                return this.delegate.hashCode();
            case 18:
                return this.delegate.hashCode();
            case 19:
                return this.delegate.hashCode();
            case 20:
                return this.delegate.hashCode();
            case 21:
                return this.delegate.hashCode();
            case 22:
                return this.delegate.hashCode();
            case 23:
                return this.delegate.hashCode();
            case 24:
                return this.delegate.hashCode();
            case 25:
                return this.delegate.hashCode();
            case 26:
                return this.delegate.hashCode();
            case 27:
                return this.delegate.hashCode();
            case 28:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
