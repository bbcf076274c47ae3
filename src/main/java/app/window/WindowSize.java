/*
 * Value object that pairs a window's width and height with its WindowType. equals and hashCode
 * both use all three fields, and toString formats both sizes through DpMath.format.
 */
package app.window;

import layout.WindowType;

import app.checks.StringConcat;

import units.DpMath;

public final class WindowSize {
  public final float heightSize;
  public final WindowType type;
  public final float widthSize;

  public WindowSize(float widthSize, float heightSize, WindowType type) {
    this.widthSize = widthSize;
    this.heightSize = heightSize;
    this.type = type;
  }

  /**
   * Identical references are equal. Otherwise both dimensions must match through DpMath.equal and
   * the types must be equal.
   */
  @Override
  public boolean equals(Object other) {
    boolean result = true;
    if (this != other) {
      boolean equal;
      if (other instanceof WindowSize) {
        WindowSize size = (WindowSize)other;
        equal = DpMath.equal(this.widthSize, size.widthSize) && DpMath.equal(this.heightSize, size.heightSize) && this.type.equals(size.type);
      } else {
        equal = false;
      }

      if (!equal) {
        result = false;
      }
    }

    return result;
  }

  @Override
  public int hashCode() {
    // Multiplies the width's hash by 31 and merges it with the height through combineHash, then
    // adds the type's hash.
    return this.type.hashCode() + StringConcat.combineHash(Float.hashCode(this.widthSize) * 31, this.heightSize, 31);
  }

  @Override
  public String toString() {
    return "WindowSize(widthSize=" + DpMath.format(this.widthSize) + ", heightSize=" + DpMath.format(this.heightSize) + ", type=" + this.type + ")";
  }
}
