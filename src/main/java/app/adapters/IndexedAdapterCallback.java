package app.adapters;

import android.net.Uri;

import app.blockpalette.BlocksAdapter;
import app.cad.command.BlockInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback bound to an adapter and an item; kind records which of the adapter's
 * callbacks it is. Kind 4 (the blocks palette) keeps a block's generated preview so the next bind
 * shows it.
 */
public final class IndexedAdapterCallback implements Function1<Uri, Unit> {
    public final BlocksAdapter adapter;
    public final int kind;
    public final BlockInfo block;

    public IndexedAdapterCallback(BlocksAdapter adapter, int kind, BlockInfo block) {
        this.adapter = adapter;
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Unit invoke(Uri uri) {
        this.adapter.previewUris.put(Long.valueOf(this.block.blockId), uri);
        return Unit.INSTANCE;
    }
}
