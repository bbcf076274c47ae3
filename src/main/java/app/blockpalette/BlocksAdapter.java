/*
 * List adapter for the block palette grid. Each row shows a block's name and, when a preview URI
 * is cached for its id, that image. Otherwise the row shows a placeholder and calls the
 * preview-request handler. The three handlers given to the constructor are passed on to each view
 * holder. Items have stable ids taken from the block id, so the grid can match rows across list
 * updates.
 */
package app.blockpalette;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapters.IndexedAdapterCallback;
import app.cad.command.BlockInfo;
import kotlin.jvm.internal.Intrinsics;
import app.clicks.ItemClickListener;
import androidx.core.content.ContextCompat;
import app.lambdas.IndexedHolderCallback;
import app.ui.binding.PaletteItemBinding;

import com.evrinex.autocadws.R;

import androidx.recyclerview.widget.RecyclerView;
import app.lists.FileListAdapter;

import java.util.HashMap;

import views.ViewBindings;

public final class BlocksAdapter extends FileListAdapter {
    public final BlockDropHandler onPreviewRequested;
    public final PaletteUpdateHandler onBlockClicked;
    public final BlockDropHandler onBlockLongPressed;
    /**
     * Cached preview URIs, looked up by the block id boxed as a Long; a missing entry leads to a
     * preview request on bind.
     */
    public final HashMap previewUris;

    public BlocksAdapter(BlockDropHandler blockDropHandler, PaletteUpdateHandler paletteUpdateHandler, BlockDropHandler blockDropHandler2) {
        super(new BlockDiffCallback(0));
        this.onPreviewRequested = blockDropHandler;
        this.onBlockClicked = paletteUpdateHandler;
        this.onBlockLongPressed = blockDropHandler2;
        this.previewUris = new HashMap();
        // Stable ids only work if each block id is unique within the submitted list.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int i) {
        return ((BlockInfo) getItem(i)).blockId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        BlockViewHolder blockViewHolder = (BlockViewHolder) baseViewHolder;
        BlockInfo blockInfo = (BlockInfo) getItem(i);
        Intrinsics.checkNotNull(blockInfo);
        long j = blockInfo.blockId;
        Uri uri = (Uri) this.previewUris.get(Long.valueOf(j));
        IndexedAdapterCallback adapterCallback = new IndexedAdapterCallback(this, 4, blockInfo);
        View view = blockViewHolder.container;
        view.setTag(Long.valueOf(j));
        blockViewHolder.titleView.setText(blockInfo.blockName);
        view.setOnClickListener(new ItemClickListener(blockViewHolder, 2, blockInfo));
        ImageView imageView = blockViewHolder.previewImage;
        // Holders are recycled, so the placeholder image, centred scaling and stroke background
        // are reset on every bind. Without that, a row could keep the previous block's preview.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.blocks_noimage_li);
        imageView.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.block_item_stroke));
        // With a cached preview the image fills the cell with centre crop and the stroke
        // background is removed.
        if (uri != null) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(uri);
            imageView.setBackground(null);
        } else {
            // No cached preview yet: ask for one
            blockViewHolder.onPreviewRequested.invoke(blockInfo, new IndexedHolderCallback(blockViewHolder, blockInfo, adapterCallback, 8));
        }
        view.setLongClickable(true);
        view.setOnLongClickListener(new BlockLongClickListener(blockViewHolder, blockInfo, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Builds a holder from the block_item layout after confirming that the name and preview
        // children exist; the three handlers are checked non-null before being passed on.
        BlockViewHolder.Companion.getClass();
        BlockDropHandler blockDropHandler = this.onPreviewRequested;
        Intrinsics.checkNotNullParameter(blockDropHandler, "onPreviewRequested");
        PaletteUpdateHandler paletteUpdateHandler = this.onBlockClicked;
        Intrinsics.checkNotNullParameter(paletteUpdateHandler, "onBlockClicked");
        BlockDropHandler blockDropHandler2 = this.onBlockLongPressed;
        Intrinsics.checkNotNullParameter(blockDropHandler2, "onBlockLongPressed");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.block_item, viewGroup, false);
        // i2 records which child id is being looked up, so the exception below can name the one
        // that was missing.
        int i2 = R.id.name;
        TextView textView = (TextView) ViewBindings.findChildView(inflate, R.id.name);
        if (textView != null) {
            i2 = R.id.preview;
            ImageView imageView = (ImageView) ViewBindings.findChildView(inflate, R.id.preview);
            if (imageView != null) {
                return new BlockViewHolder(new PaletteItemBinding((LinearLayout) inflate, textView, imageView, 0), blockDropHandler, paletteUpdateHandler, blockDropHandler2);
            }
        }
        // Reached when either child view is absent from the inflated layout; the message gives
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
