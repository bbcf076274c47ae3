/*
 * A DialogAction carrying a PaletteType. Its constructor rejects a null type, naming "type".
 */
package app.cloud2;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import kotlin.jvm.internal.Intrinsics;

public final class TypeAction extends DialogAction {
    public final PaletteType type;

    public TypeAction(PaletteType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "type");
        this.type = itemType;
    }
}
