/*
 * RecyclerView row holder that takes the views of a MultiVariantBinding and keeps them under named
 * fields, together with the callback to run when the row is clicked.
 */
package app.palette;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MultiVariantBinding;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class LayerViewHolder extends RecyclerView.ViewHolder {
  public static final LayerViewHolderCompanion Companion = new LayerViewHolderCompanion();
  public final View lockToggle;
  public final TextView nameText;
  public final Function1 onLayerClicked;
  public final ConstraintLayout rootLayout;
  public final ImageView thumbnail;
  public final TextView typeText;
  public final View visibilityToggle;

  /**
   * The mapping follows the binding fields as they stand: thumbnail from iconView, nameText from
   * subtitleView, typeText from extraView, visibilityToggle from actionsView and lockToggle from
   * titleView. The casts require an ImageView and TextViews there, and the handler must be
   * non-null.
   */
  public LayerViewHolder(MultiVariantBinding multiVariantBinding, ItemSelectionHandler itemSelectionHandler) {
    super(multiVariantBinding.rootLayout);
    Intrinsics.checkNotNullParameter(itemSelectionHandler, "onLayerClicked");
    this.onLayerClicked = itemSelectionHandler;
    this.thumbnail = (ImageView) multiVariantBinding.iconView;
    this.nameText = (TextView) multiVariantBinding.subtitleView;
    this.typeText = (TextView) multiVariantBinding.extraView;
    this.visibilityToggle = multiVariantBinding.actionsView;
    this.lockToggle = multiVariantBinding.titleView;
    this.rootLayout = multiVariantBinding.rootLayout;
  }
}
