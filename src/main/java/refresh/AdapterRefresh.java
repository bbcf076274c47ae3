package refresh;

import java.util.List;

import adapters.ColorSelectorAdapter;
import adapters.MultiTypeAdapter;
import app.cad.command.LayerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of a layer property's choices in the layer property list; kind picks the property. Kind
 * 10 hands the colours to the colour grid with the layer's colour selected; any other kind hands
 * the line types to the list with the layer's line type selected.
 */
public final class AdapterRefresh extends Lambda implements Function1 {
    public final Object adapter;
    public final int kind;
    public final LayerInfo layer;

    public AdapterRefresh(Object adapter, int kind, LayerInfo layer) {
        super(1);
        this.adapter = adapter;
        this.kind = kind;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object value) {
        List items = (List) value;
        switch (this.kind) {
            case 10:
                ((ColorSelectorAdapter) this.adapter).setSelectedItem(items, this.layer.color);
                break;
            default:
                ((MultiTypeAdapter) this.adapter).submitItems(items, this.layer.linetype);
                break;
        }
        return Unit.INSTANCE;
    }
}
