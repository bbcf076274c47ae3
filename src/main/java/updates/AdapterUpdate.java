package updates;

import java.util.List;

import adapters.MultiTypeAdapter;
import app.cad.command.LayerInfo;
import app.layers.LayerPropertyListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer of the line weights in the layer property list (kind 10, the only kind its fragment
 * starts): hands them to the list with the layer's line weight selected.
 */
public final class AdapterUpdate extends Lambda implements Function1 {
    public final LayerPropertyListFragment fragment;
    public final LayerInfo layer;
    public final MultiTypeAdapter adapter;
    public final int kind;

    public AdapterUpdate(LayerPropertyListFragment fragment, LayerInfo layer, MultiTypeAdapter adapter, int kind) {
        super(1);
        this.fragment = fragment;
        this.layer = layer;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.adapter.submitItems((List) value, this.layer.lineWeight);
        return Unit.INSTANCE;
    }
}
