package app.di;

import android.view.View;

import java.util.List;

import app.actions.PaletteItemAdapter;
import app.canvas.tasks.TracePaletteFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a new item list to a palette's adapter. Kind 27 is the trace palette's list: the list is
 * shown when it holds items, the palette's empty view when it holds none. A null list leaves both.
 */
public final class AdapterUpdateLambda extends Lambda implements Function1 {
    public final PaletteItemAdapter adapter;
    public final int kind;
    public final Object owner;

    public AdapterUpdateLambda(PaletteItemAdapter adapter, int kind, Object owner) {
        super(1);
        this.adapter = adapter;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        if (list != null) {
            this.adapter.submitList(list);
            if (this.kind == 27) {
                TracePaletteFragment fragment = (TracePaletteFragment) this.owner;
                boolean empty = list.isEmpty();
                fragment.getBinding2().emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                fragment.getBinding2().itemList.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }
}
