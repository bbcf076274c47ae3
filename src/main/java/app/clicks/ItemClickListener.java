package app.clicks;

import android.view.View;

import app.blockpalette.BlockViewHolder;
import app.cad.command.BlockInfo;

/**
 * A click listener bound to a row's view holder and item; kind records which row it serves. Kind 2
 * (the blocks palette) hands the clicked block to the holder's click callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BlockViewHolder holder;
    public final int kind;
    public final BlockInfo block;

    public ItemClickListener(BlockViewHolder holder, int kind, BlockInfo block) {
        this.holder = holder;
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onBlockClicked.invoke(this.block);
    }
}
