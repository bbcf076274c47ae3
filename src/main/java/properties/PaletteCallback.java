package properties;

import app.palette.PropertiesPaletteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the properties palette, run once a new property list is committed to its adapter;
 * {@code kind} selects what it does. Kind 1 shows the committed list from its top.
 */
public final class PaletteCallback extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final PropertiesPaletteFragment fragment;

    public PaletteCallback(PropertiesPaletteFragment propertiesPaletteFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = propertiesPaletteFragment;
    }

    @Override
    public final Unit invoke() {
        // The list is scrolled only after the differ has applied it, so the first row is a row
        // of the new selection.
        this.fragment.getBinding1().items.scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
