/*
 * Row-scoped content lambda that draws one text label in the button style from the composition's
 * typography, colored with the stored textColor. paramFlags are the caller's flags, from which the
 * slots for text and textColor are rearranged into the positions TextDefaults.text expects.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import layout.RowScope;

import material.TextDefaults;
import material.TypographyHolder;
import material.TypographyLocal;

import androidx.compose.runtime.Composer;

import style.KotlinFunction;

import androidx.compose.ui.text.TextStyle;

public final class ButtonLabelContent extends Lambda implements Function3 {
    public final String text;
    public final long textColor;
    public final int paramFlags;

    public ButtonLabelContent(int paramFlags, String text, long textColor) {
        super(3);
        this.text = text;
        this.textColor = textColor;
        this.paramFlags = paramFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope row = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();

        // Skips only when the flags masked by 81 equal 16 and the composer allows skipping.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        TextStyle textStyle = ((TypographyHolder) composer.consume(TypographyLocal.localTypography)).buttonStyle;
        KotlinFunction textLambda = new KotlinFunction(3);
        // paramFlags bits 4-6 (text) shift to bits 1-3, and bits 7-9 (textColor) stay at bits 7-9,
        // text's third-argument slot.
        int textFlags = ((paramFlags >> 3) & 0xe) | (paramFlags & 0x380);

        // text receives textFlags as its first flag int; the last two flag values are fixed.
        TextDefaults.text(
                text, null, textColor, 0L, null, null, 0L, textLambda, 0L, 0,
                false, 0, 0, null, textStyle, composer,
                textFlags, 0, 0xfdfa
        );

        return Unit.INSTANCE;
    }
}
