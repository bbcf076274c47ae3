/*
 * Enumerates cursor shapes, each bound to an int code, and resolves a code back to its constant
 * with Companion.from, which CursorTypeSerializer uses when decoding.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum CursorType {
   CURSORNONE(0),
   CURSORARROW(1),
   CURSORIBEAM(2),
   CURSORWAIT(3),
   CURSORCROSS(4),
   CURSORUPARROW(5),
   CURSORSIZENWSE(6),
   CURSORSIZENESW(7),
   CURSORSIZEWE(8),
   CURSORSIZENS(9),
   CURSORSIZEALL(10),
   CURSORNO(11),
   CURSORHAND(12),
   CURSORAPPSTARTING(13),
   CURSORHELP(14),
   CURSORPIN(15),
   CURSORPERSON(16),
   CURSORIPEMATCHPROPERTIES(17),
   CURSORORBITTOOL_IN(18),
   CURSORPAN(19),
   CURSORPANACTIVE(20),
   /**
    * Codes run without gaps from 0 to 21, so every int in that range maps to exactly one constant.
    */
   CURSORMAX(21);

   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Lookups and encoding go through this field, not ordinal(), even though the two match here
    * because the codes start at 0 with no gaps.
    */
   private final int value;

   private CursorType(int value) {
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
       * Scans a values() array linearly. from(19) returns CURSORPAN, while -1 or 22 throws
       * NoSuchElementException.
       */
      public final CursorType from(int value) {
         for (CursorType type : CursorType.values()) {
            if (type.getValue() == value) {
               return type;
            }
         }
         throw new NoSuchElementException("Array contains no element matching the predicate.");
      }
   }
}
