/*
 * Stores the arguments of a u0_2.a call so that the call can be repeated with the Composer given
 * to invoke. The changed value that invoke receives is unboxed and dropped. The stored flags, with
 * bit 1 set, go through n0.d_2.S as the final argument.
 */
package app.ui.compose;

import fe.u0_2;

import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextFieldContentLambda extends Lambda implements Function2 {
    public final int $flags;
    public final int $maxLines;
    public final z0.m_2 $modifier;
    public final Function1 $onValueChange;
    public final Map $placeholders;
    public final TextStyle $textStyle;
    public final g2.e_2 $value;

    /**
     * The value, maxLines and the placeholders map are kept exactly as given, without copies or
     * checks.
     */
    public TextFieldContentLambda(g2.e_2 value, z0.m_2 modifier, TextStyle textStyle, Function1 onValueChange, int maxLines, Map placeholders, int flags) {
        super(2);
        this.$value = value;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$onValueChange = onValueChange;
        this.$maxLines = maxLines;
        this.$placeholders = placeholders;
        this.$flags = flags;
    }

    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        // For example, flags 4 is passed as n0.d_2.S(5).
        u0_2.a(this.$value, this.$modifier, this.$textStyle, this.$onValueChange, this.$maxLines, this.$placeholders, composer, n0.d_2.S(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
