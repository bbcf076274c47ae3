/*
 * Holds one shared instance of this window type, constructed with the argument 1.
 */
package app.window;

import layout.WindowType;

public final class MediumSize extends WindowType {
  public static final MediumSize instance = new MediumSize(1);

  public MediumSize(int type) {
    super(type);
  }
}
