/*
 * Lists pointer state flags. The codes are distinct powers of two (1, 2, 4, 8), with None at 0, so
 * several flags can share one int bitmask.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum PointerStateFlags {
  None(0),
  Pressure(1),
  Rotation(2),
  TiltX(4),
  TiltY(8);

  public static final Companion Companion = new Companion(null);

  private final int value;

  PointerStateFlags(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

  public static final class Companion {

private Companion() {
  }

public Companion(DefaultConstructorMarker defaultConstructorMarker) {
  this();
}

    /**
     * Matches a single exact code only. A combined mask such as 3 (Pressure plus Rotation) finds
     * no constant and throws NoSuchElementException, while 0 returns None.
     */
    public final PointerStateFlags from(int value) {
      for (PointerStateFlags type : PointerStateFlags.values()) {
        if (type.getValue() == value) {
          return type;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
  }
}
