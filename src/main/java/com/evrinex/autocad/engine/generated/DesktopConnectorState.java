/*
 * Enumerates seven states, Ok plus six error or environment conditions, each with an int code, and
 * maps a code back to its state through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum DesktopConnectorState {
   Ok(0),
   RequiresUpdateError(1),
   NotRunningError(2),
   NotInstalledError(3),
   NoInternetConnectionError(4),
   OtherError(5),
   /**
    * Codes are contiguous from 0 to 6, with Ok as 0 and every other constant a non-zero code.
    */
   InvalidEnvironment(6);

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final int value;

   private DesktopConnectorState(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Scans values() in order, so from(3) returns NotInstalledError. Any code outside 0 to 6
       * throws NoSuchElementException.
       */
      public final DesktopConnectorState from(int value) {
         for (DesktopConnectorState state : DesktopConnectorState.values()) {
            if (state.getValue() == value) {
               return state;
            }
         }
         throw new NoSuchElementException("Array contains no element matching the predicate.");
      }
   }
}
