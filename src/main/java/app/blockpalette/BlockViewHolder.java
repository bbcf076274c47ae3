/*
 * Holds the views and callbacks of one block row in the palette list. BlockLongClickListener and
 * the kind-0 BlockPaletteLambda read container, previewImage and onBlockLongPressed from it to
 * start drags.
 */
package app.blockpalette;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.PaletteItemBinding;

import g5.m1_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BlockViewHolder extends m1_2 {
    public static final BlockViewHolderCompanion Companion = new BlockViewHolderCompanion();
    /**
     * The row's root view; it is activated on long press and is the view that starts the drag.
     */
    public final LinearLayout container;
    public final Function1 onBlockClicked;
    /**
     * Receives the block and a two-argument lambda that starts the drag when first called with
     * true.
     */
    public final Function2 onBlockLongPressed;
    public final Function2 onPreviewRequested;
    /**
     * Used as the drag shadow when the drag lambda is called with true as its second argument.
     */
    public final ImageView previewImage;
    public final TextView titleView;

    /**
     * The three callbacks are passed to Intrinsics.checkNotNullParameter before being stored. previewImage is
     * binding.dividerView cast to ImageView, so the layout must give that field an ImageView or
     * construction fails.
     */
    public BlockViewHolder(PaletteItemBinding binding, BlockDropHandler onPreviewRequested, PaletteUpdateHandler onBlockClicked, BlockDropHandler onBlockLongPressed) {
        super((LinearLayout) binding.rootView);
        Intrinsics.checkNotNullParameter(onPreviewRequested, "onPreviewRequested");
        Intrinsics.checkNotNullParameter(onBlockClicked, "onBlockClicked");
        Intrinsics.checkNotNullParameter(onBlockLongPressed, "onBlockLongPressed");
        this.onPreviewRequested = onPreviewRequested;
        this.onBlockClicked = onBlockClicked;
        this.onBlockLongPressed = onBlockLongPressed;
        this.titleView = binding.titleText;
        this.previewImage = (ImageView) binding.dividerView;
        this.container = (LinearLayout) binding.rootView;
    }
}
