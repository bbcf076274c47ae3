/*
 * Feeds LiveData values into a PaletteLayoutAdapter: type 0 submits a new list of layouts, and any
 * other type sets the adapter's enabled flag from a Boolean and rebinds every row.
 */
package app.layers2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.Unit;

import kotlin.jvm.functions.Function1;

public final class PaletteListObserver extends Lambda implements Function1 {
    public final int type;
    public final PaletteLayoutAdapter adapter;

    public PaletteListObserver(PaletteLayoutAdapter paletteLayoutAdapter, int i) {
        super(1);
        this.type = i;
        this.adapter = paletteLayoutAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                this.adapter.submitList(list);
                return Unit.INSTANCE;
            default:
                boolean enabled = ((Boolean) obj).booleanValue();
                PaletteLayoutAdapter paletteLayoutAdapter = this.adapter;
                // The flag is written before refresh so that the rows rebound there read the new
                // value.
                paletteLayoutAdapter.enabled = enabled;
                paletteLayoutAdapter.refresh();
                return Unit.INSTANCE;
        }
    }
}
