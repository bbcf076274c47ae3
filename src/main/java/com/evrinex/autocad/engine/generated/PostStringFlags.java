/*
 * Defines option flags with distinct power-of-two codes from 1 to 2048, plus None at 0, so any
 * combination fits in one int mask. The static from simply delegates to Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum PostStringFlags {
  None(0),
  CancelPromptsFirst(1),
  SuppressLastCommandForRepeat(2),
  SuppressEcho(4),
  TreatAsMenuMacro(8),
  SuppressErrorMessages(16),
  SuppressExitOnError(32),
  Expert(64),
  KeepSelection(128),
  TreatTrailingPromptAsError(256),
  NonInteractive(512),
  FilterSelection(1024),
  CaptureLispErrors(2048);

  public static final Companion Companion = new Companion(null);

  private final int value;

  PostStringFlags(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

  public static PostStringFlags from(int value) {
    return Companion.from(value);
  }

  public static final class Companion {

private Companion() {
  }

public Companion(DefaultConstructorMarker defaultConstructorMarker) {
  this();
}

    /**
     * Returns a constant only when its code equals the argument exactly. For example, 16 gives
     * SuppressErrorMessages, but a combined mask such as 5 throws NoSuchElementException. Combined
     * masks are turned into sets by PostStringFlagsSerializer instead.
     */
    public final PostStringFlags from(int value) {
      for (PostStringFlags type : PostStringFlags.values()) {
        if (type.getValue() == value) {
          return type;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
  }
}
