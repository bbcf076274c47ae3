/*
 * Gives each way a command can finish a fixed int code from 0 to 4, in declaration order, so the
 * outcome can be sent as a number. getValue yields the code, and Companion.from finds the constant
 * with a matching code by scanning values() from the start.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum CommandFinishedStatus {
  Default(0),
  Ended(1),
  Cancelled(2),
  Vetoed(3),
  Failed(4);

  public static final Companion Companion = new Companion();
  private final int value;

  CommandFinishedStatus(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static final class Companion {
    private Companion() {
    }

    // Returns the constant with the given value; throws if none matches.
    public final CommandFinishedStatus from(int value) {
      CommandFinishedStatus result;
      CommandFinishedStatus[] values = CommandFinishedStatus.values();
      int i = 0;

      Object match;
      while (true) {
        if (i < values.length) {
          CommandFinishedStatus it = values[i];
          // Codes outside 0 to 4 find no match; for example, 5 ends the scan with match null and
          // leads to the exception below.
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

      result = (CommandFinishedStatus) match;
      if (result == null) {
        throw new NoSuchElementException("Array contains no element matching the predicate.");
      } else {
        return result;
      }
    }
  }
}
