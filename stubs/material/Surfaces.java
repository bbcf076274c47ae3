// Renamed androidx.compose.material Divider, Button and Surface, handing on to the real ones.
package material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import composables.ComposableBlock;
import graphics.ColorValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import runtime.UiComposer;
import shapes.CornerShape;
import ui.UiModifier;

public final class Surfaces {
    private Surfaces() {
    }

    /** A divider; colour 0 takes the theme's divider colour. */
    public static void divider(UiModifier modifier, long color, int mask, float startIndent, UiComposer composer, int changed) {
        MaterialBridge.divider(modifier, color == 0L ? ColorValue.defaultColor : color, composer.composer, 0);
    }

    /** A button; a null argument (or bit 4 of the mask, for enabled) takes Button's default. */
    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object interactionSource, Shape shape, ButtonElevation elevation, ButtonColors colors,
            PaddingValues contentPadding, ComposableBlock content, UiComposer composer, int changed, int mask) {
        PaddingValues padding = contentPadding;
        MaterialBridge.button(onClick, modifier != null ? modifier : Modifier.Companion, (mask & 4) != 0 || enabled, shape, elevation, colors, padding,
                (Function3) content.lambda, composer.composer, 0);
    }

    public static void surface(UiModifier modifier, CornerShape shape, long color, long contentColor, int elevation, ComposableBlock content, UiComposer composer, int changed,
            int mask) {
        MaterialBridge.surface(modifier, shape.shape, color, contentColor, elevation, content.lambda, composer.composer, 0);
    }
}
