/*
 * Holds one shared instance of this window type, constructed with the argument 1.
 */
package app.window;

import layout.WindowType;

public final class CompactSize extends WindowType {
  public static final CompactSize instance = new CompactSize(1);

  public CompactSize(int type) {
    super(type);
  }
}
