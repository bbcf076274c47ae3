/*
 * Turns one argument into an effect on a shared FieldState, with the effect chosen by kind. Kind 0
 * stores the a0_2 argument in the holder's layoutState and then forwards it to the optional
 * callback. Any other kind adds the callback to the holder's listeners and returns a u0_2 built
 * from the holder, the number 2 and that same listener.
 */
package app.ui.compose;

import app.dispatch.u0_2;

import g2.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.DisposableEffectScope;

public final class CallbackLambda extends Lambda implements Function1 {
    public final int kind;
    public final FieldState $holder;
    public final Function1 $callback;

    public CallbackLambda(FieldState fieldState, Function1 callback, int kind) {
        super(1);
        this.kind = kind;
        this.$holder = fieldState;
        this.$callback = callback;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                a0_2 layoutResult = (a0_2) obj;
                FieldState fieldState = this.$holder;
                // For kind 0 the holder and the callback may each be null, and each is skipped
                // when absent.
                if (fieldState != null) {
                    fieldState.layoutState.setValue(layoutResult);
                }
                Function1 callback = this.$callback;
                if (callback != null) {
                    callback.invoke(layoutResult);
                }
                return Unit.INSTANCE;
            default:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                // This branch reads owner.listeners without a null check, so it needs a non-null
                // FieldState.
                FieldState owner = this.$holder;
                x0.p_2 listeners = owner.listeners;
                Function1 listener = this.$callback;
                listeners.add(listener);
                return new u0_2(owner, 2, listener);
        }
    }
}
