// Compose's font variation setting formatter under a given name (kind 2): a FontVariation.Setting as
// "'axis' value", the value taken at the given density.
package format;

import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class SettingFormatter implements Function1<Object, Object> {
    private final int kind;
    private final Density density;

    public SettingFormatter(int kind, Density density) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public Object invoke(Object value) {
        FontVariation.Setting setting = (FontVariation.Setting) value;
        return "'" + setting.getAxisName() + "' " + setting.toVariationValue(density);
    }
}
