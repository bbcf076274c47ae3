/*
 * Stores the arguments of a u0_2.b call so that the call can be repeated with a Composer. Two
 * integers are kept for different roles. The flags value is passed unchanged as an ordinary
 * argument, while changed, with bit 1 set, goes through n0.d_2.S as the last argument. The changed
 * value that invoke receives is unboxed and ignored.
 */
package app.ui.compose;

import fe.u0_2;

import g1.v_2;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextFieldLambda extends Lambda implements Function2 {
    /**
     * Becomes the final argument as n0.d_2.S($changed | 1); for example, 6 is passed as S(7).
     */
    public final int $changed;
    public final v_2 $colors;
    /**
     * Goes straight to u0_2.b; unlike $changed, it is not ORed with 1 or passed through n0.d_2.S.
     */
    public final int $flags;
    public final int $maxLines;
    public final z0.m_2 $modifier;
    public final Function1 $onValueChange;
    public final int $minLines;
    public final boolean $singleLine;
    public final TextStyle $textStyle;
    public final String $value;

    public TextFieldLambda(String value, z0.m_2 modifier, TextStyle textStyle, Function1 onValueChange, int maxLines, boolean singleLine, int minLines, int flags, v_2 colors, int changed) {
        super(2);
        this.$value = value;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$onValueChange = onValueChange;
        this.$maxLines = maxLines;
        this.$singleLine = singleLine;
        this.$minLines = minLines;
        this.$flags = flags;
        this.$colors = colors;
        this.$changed = changed;
    }

    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        u0_2.b(this.$value, this.$modifier, this.$textStyle, this.$onValueChange, this.$maxLines, this.$singleLine, this.$minLines, this.$flags, this.$colors, composer, n0.d_2.S(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
