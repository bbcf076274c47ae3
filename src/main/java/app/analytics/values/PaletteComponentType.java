package app.analytics.values;

import data.value.ValueProvider;

/**
 * The canvas palette tapped. PALETTE_MODE must stay last: the reporter sends the expanded state
 * for its ordinal and a palette category for all earlier ones.
 */
public enum PaletteComponentType implements ValueProvider {
    PROPERTIES("Properties"),
    TRACES("Traces"),
    LAYOUTS("Layouts"),
    LAYERS("Layers"),
    BLOCKS("Blocks"),
    XREF_MANAGER("Xref Manager"),
    SETTINGS("Settings"),
    PALETTE_MODE("Palette Mode");

    public final String value;

    PaletteComponentType(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
