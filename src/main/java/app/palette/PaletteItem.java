package app.palette;

import app.checks.Intrinsics;

public abstract class PaletteItem {
  public final String name;

  /**
   * Every palette row carries a display name, which is checked by Intrinsics.f.
   */
  public PaletteItem(String str) {
    Intrinsics.f(str, "name");
    this.name = str;
  }
}
