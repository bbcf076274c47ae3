package app.palette;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaletteItem {
  public final String name;

  /**
   * Every palette row carries a display name, which is checked by Intrinsics.checkNotNullParameter.
   */
  public PaletteItem(String str) {
    Intrinsics.checkNotNullParameter(str, "name");
    this.name = str;
  }
}
