/*
 * Stores the arguments of a u0_2.c call so that the call can be repeated with a Composer. Both
 * stored integers go through n0.d_2.S as the last two arguments: flags with bit 1 set, and changed
 * unchanged. The field called $state holds a z0.m_2 and is passed first.
 */
package app.ui.compose;

import fe.u0_2;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextFieldStateLambda extends Lambda implements Function2 {
    public final int $changed;
    public final int $flags;
    public final k2.h_2 $interactionSource;
    public final Function1 $onChange;
    public final Function1 $placeholder;
    public final z0.m_2 $state;
    public final boolean $singleLine;
    public final TextStyle $textStyle;
    public final g2.e_2 $value;

    public TextFieldStateLambda(z0.m_2 state, g2.e_2 value, Function1 onChange, boolean singleLine, TextStyle textStyle, k2.h_2 interactionSource, Function1 placeholder, int flags, int changed) {
        super(2);
        this.$state = state;
        this.$value = value;
        this.$onChange = onChange;
        this.$singleLine = singleLine;
        this.$textStyle = textStyle;
        this.$interactionSource = interactionSource;
        this.$placeholder = placeholder;
        this.$flags = flags;
        this.$changed = changed;
    }

    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        // Only flags gets the extra bit. For example, flags 0 and changed 6 become S(1) and S(6).
        u0_2.c(this.$state, this.$value, this.$onChange, this.$singleLine, this.$textStyle, this.$interactionSource, this.$placeholder, composer, n0.d_2.S(this.$flags | 1), n0.d_2.S(this.$changed));
        return Unit.INSTANCE;
    }
}
