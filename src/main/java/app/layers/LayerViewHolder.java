/*
 * Row holder for the layers list. It keeps the views of one LayerItemBinding and three callbacks
 * that row listeners call with the row's LayerInfo. LayerItemClickListener reads
 * onToggleLayerClicked and onLayerActionsClick from it.
 */
package app.layers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.LayerItemBinding;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;

public final class LayerViewHolder extends RecyclerView.ViewHolder {
    public static final LayerViewHolderCompanion Companion = new LayerViewHolderCompanion();
    /**
     * Invoked by LayerItemClickListener for action 0; onLayerActionsClick serves every other
     * action.
     */
    public final Function1 onToggleLayerClicked;
    public final Function1 onLayerActionsClick;
    public final Function1 onLayerLongPress;
    public final TextView titleText;
    public final TextView detailsText;
    public final View colorIndicator;
    public final ImageView visibilityIcon;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final ImageView actionsButton;
    public final ImageView lockIcon;

    public LayerViewHolder(LayerItemBinding binding, Function1 onToggleLayerClicked,
            Function1 onLayerActionsClick, Function1 onLayerLongPress) {
        // The binding root becomes the holder's itemView and is also kept as rootLayout.
        super(binding.root);
        ConstraintLayout root = binding.root;
        this.onToggleLayerClicked = onToggleLayerClicked;
        this.onLayerActionsClick = onLayerActionsClick;
        this.onLayerLongPress = onLayerLongPress;
        titleText = binding.titleText;
        // detailsText, visibilityIcon and lockIcon are cast from the binding's fields, so a layout
        // with a different view type there fails here with ClassCastException.
        detailsText = (TextView) binding.detailsText;
        colorIndicator = binding.colorIndicator;
        visibilityIcon = (ImageView) binding.visibilityIcon;
        divider = binding.divider;
        rootLayout = root;
        actionsButton = binding.actionsButton;
        lockIcon = (ImageView) binding.lockIcon;
    }
}
