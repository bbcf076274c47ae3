/*
 * Handles long presses for block rows, layer rows and one more list, with kind choosing both the
 * casts of target and item and the action taken. Each branch returns true, so the long click is
 * always reported as consumed.
 */
package app.blockpalette;

import android.os.Parcelable;
import android.view.View;

import app.cad.command.BlockInfo;
import app.cad.command.LayerInfo;
import app.cad.command.Trace2;

import app.layers.LayerViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind fixes what target and item must be. For 0 they are BlockViewHolder and BlockInfo, for 1
 * LayerViewHolder and LayerInfo, and for any other value a Function1 callback and Trace2.
 */
public final class BlockLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Parcelable item;
    public final Object target;

    public BlockLongClickListener(Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.target = obj;
        this.item = parcelable;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                BlockViewHolder vh = (BlockViewHolder) this.target;
                BlockInfo item = (BlockInfo) this.item;
                // The row is marked activated before the callback runs. The kind-0
                // BlockPaletteLambda passed to onBlockLongPressed starts a drag from this holder
                // only if it is later invoked with true as its first argument.
                vh.container.setActivated(true);
                vh.onBlockLongPressed.invoke(item, new BlockPaletteLambda(vh, 0, item));
                return true;
            case 1:
                LayerViewHolder this$0 = (LayerViewHolder) this.target;
                LayerInfo item2 = (LayerInfo) this.item;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                this$0.onLayerLongPress.invoke(item2);
                return true;
            default:
                Function1 function1 = (Function1) this.target;
                Trace2 item3 = (Trace2) this.item;
                Intrinsics.checkNotNullParameter(function1, "$onActionClicked");
                Intrinsics.checkNotNullParameter(item3, "$item");
                function1.invoke(item3);
                return true;
        }
    }
}
