/*
 * Input device kinds tagged with int codes (None 0, Keyboard 1, Mouse 2), which Companion.from
 * looks up by code.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

@Keep
public enum AvailableDeviceTypes {
   None(0),
   Keyboard(1),
   Mouse(2);

   public static final AvailableDeviceTypes.Companion Companion;
   private final int value;

   private AvailableDeviceTypes(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   static {
      Companion = new AvailableDeviceTypes.Companion();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Linear scan for an exact code match; any code other than 0, 1 or 2, for example 3, throws
       * NoSuchElementException rather than returning null.
       */
      public final AvailableDeviceTypes from(int value) {
         AvailableDeviceTypes[] values = AvailableDeviceTypes.values();
         int count = values.length;

         for(int i = 0; i < count; ++i) {
            AvailableDeviceTypes it = values[i];
            if (it.getValue() == value) {
               return it;
            }
         }

         throw new NoSuchElementException("Array contains no element matching the predicate.");
      }
   }
}
