/*
 * Enumerates pointer device kinds, each with a fixed int code from 0 to 5, and maps a code back to
 * its constant through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum PointerDeviceType {
  Undefined(0),
  Pointer(1),
  Touch(2),
  Stylus(3),
  Mouse(4),
  Touchpad(5);

  public static final Companion Companion = new Companion(null);

  private final int value;

  PointerDeviceType(int value) {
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
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument. For example, 3 yields Stylus, while 6 or -1 throws NoSuchElementException.
     */
    public final PointerDeviceType from(int value) {
      for (PointerDeviceType type : PointerDeviceType.values()) {
        if (type.getValue() == value) {
          return type;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
  }
}
