/*
 * Row holder for a PaletteEditableItemView that keeps the PropertiesPaletteHandler to call when a
 * property row is clicked. The constructor throws if that handler is null.
 */
package app.palette;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class PropertyEditorViewHolder extends RecyclerView.ViewHolder {
  public static final PropertyEditorViewHolderCompanion Companion = new PropertyEditorViewHolderCompanion();
  public final Function1 onPropertyClicked;

  public PropertyEditorViewHolder(PaletteEditableItemView paletteEditableItemView, PropertiesPaletteHandler onPropertiesPaletteHandler) {
    super(paletteEditableItemView);
    Intrinsics.checkNotNullParameter(onPropertiesPaletteHandler, "onPropertyClicked");
    this.onPropertyClicked = onPropertiesPaletteHandler;
  }
}
