/*
 * Stores the eight arguments of a ViewSizes.F call so that the call can be repeated later with
 * whatever Composer invoke receives. The stored values are passed on in the same order they were
 * captured, followed by the composer.
 */
package app.ui.compose;

import fe.ViewSizes;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.consent.d_2;

/**
 * Runs ViewSizes.F again with the captured arguments. The constructor's changed value is not kept, and
 * the callee always receives n0.d_2.S(1).
 */
public final class LayoutLambda extends Lambda implements Function2 {
    public final d_2 $colors;
    /**
     * The maximum and minimum line counts are passed on as given. Nothing here checks their range
     * or their order relative to each other.
     */
    public final int $maxLines;
    public final z0.m_2 $modifier;
    public final int $minLines;
    /**
     * Stored and handed to ViewSizes.F; this class never calls it.
     */
    public final Function1 $onValueChange;
    public final boolean $singleLine;
    public final TextStyle $textStyle;
    public final g2.e_2 $text;

    public LayoutLambda(g2.e_2 text, z0.m_2 modifier, TextStyle textStyle, boolean singleLine, int maxLines, int minLines, Function1 onValueChange, d_2 colors, int changed) {
        super(2);
        this.$text = text;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$onValueChange = onValueChange;
        this.$colors = colors;
    }

    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        ViewSizes.F(this.$text, this.$modifier, this.$textStyle, this.$singleLine, this.$maxLines, this.$minLines, this.$onValueChange, this.$colors, composer, n0.d_2.S(1));
        return Unit.INSTANCE;
    }
}
