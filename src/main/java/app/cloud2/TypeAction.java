package app.cloud2;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;

/**
 * Dialog action carrying an item type.
 */
public final class TypeAction extends DialogAction {
    public final PaletteType type;

    public TypeAction(PaletteType itemType) {
        qo.k_2.f(itemType, "type");
        this.type = itemType;
    }
}
