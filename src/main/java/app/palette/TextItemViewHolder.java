/*
 * Row holder for a PaletteItemBinding that keeps the binding's titleText as label and its
 * dividerView as placeholder.
 */
package app.palette;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PaletteItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
  public static final TextItemViewHolderCompanion Companion = new TextItemViewHolderCompanion();
  public final TextView label;
  public final View placeholder;

  /**
   * The binding's rootView is cast to ConstraintLayout, so it must be one.
   */
  public TextItemViewHolder(PaletteItemBinding paletteItemBinding) {
    super((ConstraintLayout) paletteItemBinding.rootView);
    this.label = paletteItemBinding.titleText;
    this.placeholder = paletteItemBinding.dividerView;
  }
}
