/*
 * Row holder for a PaletteEditableItemView that keeps the PropertiesPaletteHandler to call when an
 * object-type row is clicked. The constructor throws if that handler is null.
 */
package app.palette;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class ObjectTypeViewHolder extends RecyclerView.ViewHolder {
  public static final ObjectTypeViewHolderCompanion Companion = new ObjectTypeViewHolderCompanion();
  public final Function1 onObjectTypeClicked;

  public ObjectTypeViewHolder(PaletteEditableItemView paletteEditableItemView, PropertiesPaletteHandler onPropertiesPaletteHandler) {
    super(paletteEditableItemView);
    Intrinsics.checkNotNullParameter(onPropertiesPaletteHandler, "onObjectTypeClicked");
    this.onObjectTypeClicked = onPropertiesPaletteHandler;
  }
}
