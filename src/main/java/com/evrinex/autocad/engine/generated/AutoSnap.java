/*
 * Named AutoSnap options, each holding an int; the values are distinct powers of two, with
 * DisableAll as zero, so several options can be combined into one mask.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum AutoSnap {
   DisableAll(0),
   AutoSnapMarker(1),
   AutoSnapTooltips(2),
   AutoSnapMagnet(4),
   PolarTracking(8),
   OsnapTracking(16),
   TooltipsForPolarOsnapOrthoTracking(32);

   public static final AutoSnap.Companion Companion;
   private final int value;

   private AutoSnap(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   static {
      Companion = new AutoSnap.Companion();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Matches one exact value only: from(4) gives AutoSnapMagnet and from(0) gives DisableAll,
       * but a combined mask such as 3 throws NoSuchElementException.
       */
      public final AutoSnap from(int value) {
         AutoSnap[] values = AutoSnap.values();
         int count = values.length;

         for(int i = 0; i < count; ++i) {
            AutoSnap it = values[i];
            if (it.getValue() == value) {
               return it;
            }
         }

         throw new NoSuchElementException("Array contains no element matching the predicate.");
      }
   }
}
