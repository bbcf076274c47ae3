/*
 * Maps each storage provider constant to a fixed int code from 0 to 6, in declaration order, so a
 * provider can travel as a plain number. getValue gives the code, and Companion.from turns a code
 * back into its constant by a linear scan over values().
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum CloudStorageProvider {
  Dropbox(0),
  OneDrive(1),
  GoogleDrive(2),
  Box(3),
  AcadDM(4),
  AdskDocs(5),
  None(6);

  public static final Companion Companion = new Companion();
  /**
   * The code written and read by the serializer; the constants use 0 to 6 with no repeats, so each
   * code picks out one constant.
   */
  private final int value;

  CloudStorageProvider(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

  public static final class Companion {
    private Companion() {
    }

    // Returns the constant with the given value; throws if none matches.
    public final CloudStorageProvider from(int value) {
      CloudStorageProvider result;
      CloudStorageProvider[] values = CloudStorageProvider.values();
      int i = 0;

      Object match;
      while (true) {
        if (i < values.length) {
          CloudStorageProvider it = values[i];
          // Stops at the first constant in declaration order whose code equals value; for 6 the
          // scan reaches None at index 6.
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

      result = (CloudStorageProvider) match;
      if (result == null) {
        throw new NoSuchElementException("Array contains no element matching the predicate.");
      } else {
        return result;
      }
    }
  }
}
