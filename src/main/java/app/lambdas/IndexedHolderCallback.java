package app.lambdas;

import android.net.Uri;
import android.widget.ImageView;

import app.adapters.IndexedAdapterCallback;
import app.blockpalette.BlockViewHolder;
import app.cad.command.BlockInfo;
import kotlin.Unit;

import java.io.File;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback bound to a view holder and its item; kind records which holder callback
 * it is. Kind 8 (the blocks palette) receives a block's generated preview file: the preview is
 * kept through the adapter's callback and shown only while the holder still shows that block.
 */
public final class IndexedHolderCallback implements Function1<String, Unit> {
    public final BlockViewHolder holder;
    public final BlockInfo block;
    public final IndexedAdapterCallback adapterCallback;
    public final int kind;

    public IndexedHolderCallback(BlockViewHolder holder, BlockInfo block, IndexedAdapterCallback adapterCallback, int kind) {
        this.holder = holder;
        this.block = block;
        this.adapterCallback = adapterCallback;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(String previewPath) {
        Uri uri = Uri.fromFile(new File(previewPath));
        this.adapterCallback.invoke(uri);
        // A recycled row now showing another block keeps its own image.
        if (Long.valueOf(this.block.blockId).equals(this.holder.container.getTag())) {
            ImageView imageView = this.holder.previewImage;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(uri);
            imageView.setBackground(null);
        }
        return Unit.INSTANCE;
    }
}
