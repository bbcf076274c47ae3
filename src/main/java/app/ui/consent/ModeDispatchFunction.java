/*
 * Two-argument restart lambda that reruns a composable by mode. Mode 0 calls
 * ConsentTheme.themedContent with the stored content. Any other mode calls
 * NumberField.renderLinkText with the stored Function1. Each branch passes d_2.S of a fixed number
 * as the flags argument.
 */
package app.ui.consent;

import app.common.NumberField;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.drawing.open.d_2;

import androidx.compose.runtime.Composer;

import v0.a_2;

public final class ModeDispatchFunction implements Function2 {
    public final int mode;
    /**
     * Typed as Function so one field can hold either the a_2 content or a Function1; the cast in
     * invoke must match mode.
     */
    public final Function action;

    public ModeDispatchFunction(Function action, int changed, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Mode 0 pairs with ConsentTheme, which builds this class with mode 0 and its
                // content.
                ConsentTheme.themedContent((a_2) this.action, composer, d_2.S(7));
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.action;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                NumberField.renderLinkText(function1, composer2, d_2.S(1));
                return Unit.INSTANCE;
        }
    }
}
