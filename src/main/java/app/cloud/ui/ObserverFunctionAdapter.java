/*
 * Adapts a one-argument function to a lifecycle Observer by passing each changed value to the
 * wrapped function. Equality and hash code come from the wrapped function. Two adapters, or an
 * adapter and any Observer that is also a FunctionHolder, around equal functions therefore count
 * as equal. The kind field only selects among switch branches whose bodies are identical in every
 * method.
 */
package app.cloud.ui;

import androidx.lifecycle.Observer;

import app.checks.FunctionHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ObserverFunctionAdapter implements Observer, FunctionHolder {
    /**
     * Branch selector; in the constructor, kind 0 and any value outside 1 to 4 fall to the default
     * branch, which does the same thing as the others.
     */
    public final int kind;
    /**
     * Wrapped function, stored as a Lambda and cast back to Function1 wherever it is called or
     * returned.
     */
    public final Lambda delegate;

    /**
     * The function must be a Lambda, or the constructor throws ClassCastException.
     */
    public ObserverFunctionAdapter(int i, Function1 function1) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = (Lambda) function1;
                break;
            case 2:
                this.delegate = (Lambda) function1;
                break;
            case 3:
                this.delegate = (Lambda) function1;
                break;
            case 4:
                this.delegate = (Lambda) function1;
                break;
            default:
                this.delegate = (Lambda) function1;
                break;
        }
    }

    @Override
    public final Function1 getFunction() {
        switch (this.kind) {
            case 0:
                // Returns the same object held in delegate, which equals and hashCode also rely
                // on.
                return (Function1) this.delegate;
            case 1:
                return (Function1) this.delegate;
            case 2:
                return (Function1) this.delegate;
            case 3:
                return (Function1) this.delegate;
            default:
                return (Function1) this.delegate;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // The value is forwarded unchanged, null included, and the function's return value is
            // discarded.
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
            default:
                ((Function1) this.delegate).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a FunctionHolder; a plain Observer
                // or a bare function never matches, so comparing with the delegate itself returns
                // false.
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    // Whether two adapters match depends entirely on the delegate's own equals
                    // applied to the other holder's function.
                    equals = this.delegate.equals(((FunctionHolder) obj).getFunction());
                } else {
                    equals = false;
                }
                return equals;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equals = this.delegate.equals(((FunctionHolder) obj).getFunction());
                } else {
                    equals = false;
                }
                return equals;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equals = this.delegate.equals(((FunctionHolder) obj).getFunction());
                } else {
                    equals = false;
                }
                return equals;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equals = this.delegate.equals(((FunctionHolder) obj).getFunction());
                } else {
                    equals = false;
                }
                return equals;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
                    equals = this.delegate.equals(((FunctionHolder) obj).getFunction());
                } else {
                    equals = false;
                }
                return equals;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // The hash comes from the delegate alone, consistent with equals, so equal
                // adapters hash alike.
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
