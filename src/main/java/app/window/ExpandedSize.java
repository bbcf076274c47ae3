/*
 * Holds one shared instance of this window type, constructed with the argument 1.
 */
package app.window;

import layout.WindowType;

public final class ExpandedSize extends WindowType {
  public static final ExpandedSize instance = new ExpandedSize(1);

  public ExpandedSize(int type) {
    super(type);
  }
}
