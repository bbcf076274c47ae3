/*
 * Click listener for one row of the layers list that passes the row's LayerInfo to one of the two
 * callbacks held by its LayerViewHolder, chosen by action.
 */
package app.layers;

import android.view.View;

import app.cad.command.LayerInfo;

public final class LayerItemClickListener implements View.OnClickListener {
    public final int action;
    public final LayerViewHolder holder;
    public final LayerInfo item;

    public LayerItemClickListener(LayerViewHolder holder, LayerInfo item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to onToggleLayerClicked; every other value, not only 1, goes to
        // onLayerActionsClick.
        switch (action) {
            case 0:
                {
                    LayerViewHolder holder = this.holder;
                    LayerInfo item = this.item;
                    holder.onToggleLayerClicked.invoke(item);
                    return;
                }
            default:
                {
                    LayerViewHolder holder = this.holder;
                    LayerInfo item = this.item;
                    holder.onLayerActionsClick.invoke(item);
                    return;
                }
        }
    }
}
