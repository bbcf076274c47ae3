/*
 * Turns a picked palette item into a property update. Depending on variant, it reads a color name,
 * a layer name or a plain string, writes that value to the editor's view model for the stored
 * property type, and then closes the editor. PropertyEditorFragment builds one per list: variant 0
 * for the color grid, 1 for layers and 2 for string lists.
 */
package app.palette;

import app.cad.command.LayerInfo;
import app.cad.command.AcadColor;
import app.cad.command.PropertyType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.Unit;

import kotlin.jvm.functions.Function1;

public final class ItemSelectionHandler extends Lambda<Object> implements Function1<Object, Object> {
  // selects which kind of picked item this handler receives
  public final int variant;
  public final PropertyEditorFragment fragment;
  public final PropertyType propertyType;

  public ItemSelectionHandler(PropertyEditorFragment propertyEditorFragment, PropertyType propertyType, int i) {
    super(1);
    this.variant = i;
    this.fragment = propertyEditorFragment;
    this.propertyType = propertyType;
  }

  /**
   * The argument must match the variant's type, or the cast throws ClassCastException; a null
   * argument fails the non-null check. Each branch updates the property before calling close, and
   * returns Unit.a.
   */
  @Override
  public final Object invoke(Object obj) {
    int i = this.variant;
    Unit unit = Unit.a;
    PropertyType propertyType = this.propertyType;
    PropertyEditorFragment propertyEditorFragment = this.fragment;
    switch (i) {
      case 0: {
        AcadColor paletteColor = (AcadColor) obj;
        Intrinsics.checkNotNullParameter(paletteColor, "it");
        PropertyEditorCompanion companion = PropertyEditorFragment.Companion;
        propertyEditorFragment.getViewModel().updateProperty(propertyType, paletteColor.colorName);
        propertyEditorFragment.close();
        return unit;
      }
      case 1: {
        LayerInfo layerInfo = (LayerInfo) obj;
        Intrinsics.checkNotNullParameter(layerInfo, "it");
        PropertyEditorCompanion companion = PropertyEditorFragment.Companion;
        propertyEditorFragment.getViewModel().updateProperty(propertyType, layerInfo.name);
        propertyEditorFragment.close();
        return unit;
      }
      // Any variant other than 0 and 1 takes this branch, so the argument is taken as the string
      // value itself.
      default: {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        PropertyEditorCompanion companion = PropertyEditorFragment.Companion;
        propertyEditorFragment.getViewModel().updateProperty(propertyType, str);
        propertyEditorFragment.close();
        return unit;
      }
    }
  }
}
