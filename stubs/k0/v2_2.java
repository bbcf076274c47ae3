// Short name of androidx.compose.material.TextKt (ProvideTextStyle as a, Text as b), handing on to the real class.
package k0;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class v2_2 {
    private v2_2() {
    }

    /** ProvideTextStyle(value, content) */
    public static void a(TextStyle value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(value, content, composer, changed);
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, ..., style): the text, the
     * style and the font that the callers give; a 0 color or size leaves the style's own.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight weight, FontFamily family, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        material.MaterialBridge.text(text, modifier != null ? modifier : Modifier.Companion, color != 0L ? color : graphics.ColorValue.defaultColor, fontSize,
                weight != null ? weight.getWeight() : 0, family, 0, style, composer, 0);
    }
}
