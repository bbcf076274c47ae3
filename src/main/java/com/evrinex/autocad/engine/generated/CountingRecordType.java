/*
 * Lists the counting record kinds, each paired with a fixed int code, and maps a code back to its
 * constant through Companion.from.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum CountingRecordType {
   GenericCount(0),
   NormalBlock(1),
   AnnotativeBlock(3),
   DynamicBlock(5),
   DynamicAnnotativeBlock(7);

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * The codes have gaps (0, 1, 3, 5 and 7), so 2, 4 and 6 match no constant.
    */
   private final int value;

   private CountingRecordType(int value) {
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
       * Scans values() in declaration order and returns the first match. from(5) gives
       * DynamicBlock, while from(2) falls through to the NoSuchElementException.
       */
      public final CountingRecordType from(int value) {
         for (CountingRecordType type : CountingRecordType.values()) {
            if (type.getValue() == value) {
               return type;
            }
         }
         throw new NoSuchElementException("Array contains no element matching the predicate.");
      }
   }
}
