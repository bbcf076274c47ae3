/*
 * Lists colour kinds whose codes are distinct powers of two (1, 2, 4 and 8), so several kinds can
 * be combined into one int by bitwise OR. Companion.from resolves only a single exact code, while
 * combined masks are split apart by ColorTypeSerializer.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum ColorType {
  Varies(1),
  ByColor(2),
  ByLayer(4),
  ByBlock(8);

  public static final Companion Companion = new Companion();
  private final int value;

  ColorType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static final class Companion {
    private Companion() {
    }

    // Returns the constant with the given value; throws if none matches.
    public final ColorType from(int value) {
      ColorType result;
      ColorType[] values = ColorType.values();
      int i = 0;

      Object match;
      while (true) {
        if (i < values.length) {
          ColorType it = values[i];
          // Compares for equality, so a combined mask such as 6 (ByColor|ByLayer) matches no
          // constant and leads to the exception.
          if (!(it.getValue() == value)) {
            ++i;
            continue;
          }

          match = it;
          break;
        }

        match = null;
        break;
      }

      result = (ColorType) match;
      if (result == null) {
        throw new NoSuchElementException("Array contains no element matching the predicate.");
      } else {
        return result;
      }
    }
  }
}
